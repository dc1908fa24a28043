/*
 * Queries unit members for the hospital whose id is set through the setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 单位会员查询
 */
public class MemberUnitQO extends BaseQO<String> {

    public String memberHospitalId;

    public void setMemberHospitalId(String memberHospitalId) {
        this.memberHospitalId = memberHospitalId;
    }
}
