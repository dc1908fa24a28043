/*
 * Queries regulations and rules that belong to the constitution whose id is set here.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 章程制度查询
 */
public class MemberRegulationQO extends BaseQO<String> {

    public String constitutionId;

    public void setConstitutionId(String constitutionId) {
        this.constitutionId = constitutionId;
    }
}
