/*
 * Parameters for an audit step: the current node, the people who carry it out and a remark.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 通用审核单：参数
 */
public class OACommonAuditingQO extends StringIdBaseEntity {

    public String currentFlowNodeId;
    /**
     * A single String despite the plural name; this class fixes no separator, so callers that send
     * several ids must agree on how they are joined.
     */
    public String currentExecuteBasicPersonIds;
    public String remark;

    public String getCurrentExecuteBasicPersonIds() {
        return currentExecuteBasicPersonIds;
    }

    public String getCurrentFlowNodeId() {
        return currentFlowNodeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setCurrentExecuteBasicPersonIds(String currentExecuteBasicPersonIds) {
        this.currentExecuteBasicPersonIds = currentExecuteBasicPersonIds;
    }

    public void setCurrentFlowNodeId(String currentFlowNodeId) {
        this.currentFlowNodeId = currentFlowNodeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
