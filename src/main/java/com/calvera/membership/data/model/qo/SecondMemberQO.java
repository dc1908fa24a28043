/*
 * Member search condition: one text matched against name or mobile, plus a hospital id. It is
 * nested inside both the branch-member and committee queries.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 会员条件：姓名或手机号、医院
 */
public class SecondMemberQO extends BaseQO<String> {

    public String nameOrMobile;

    public String hospitalId;

    public void setNameOrMobile(String nameOrMobile) {
        this.nameOrMobile = nameOrMobile;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }
}
