package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query for the parts of a document number: by audit, then by the first part, then by the first
 * two.
 */
public class NodeProcessQO extends BaseQO {

    public String auditId;

    public String oneId;

    public String twoId;

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public void setTwoId(String twoId) {
        this.twoId = twoId;
    }
}
