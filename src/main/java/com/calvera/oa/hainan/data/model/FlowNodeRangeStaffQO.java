/*
 * Query for the auditors of a flow node within one application, where range selects, through the
 * two constants, between the node's own listed people and every selectable person under it.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 审核流程节点审核人员
 */
public class FlowNodeRangeStaffQO extends BaseQO {

    /**
     * 当前节点id
     */
    public String currentFlowNodeId;
    /**
     * 当前申请单id
     */
    public String newAuditId;
    /**
     * 范围
     */
    public String range;
    /**
     * 范围： 1.当前节点特定的人员列表
     */
    public static final String FLOWNODE_PARTLY = "partly";
    /**
     * 范围： 2.该节点下所有的可选人员列表
     */
    public static final String FLOWNODE_ALL = "all";

    public String getCurrentFlowNodeId() {
        return currentFlowNodeId;
    }

    public String getNewAuditId() {
        return newAuditId;
    }

    /**
     * setRange takes any string, so a value other than the two constants, or null, passes through
     * unchanged to whoever reads it.
     */
    public String getRange() {
        return range;
    }

    public void setCurrentFlowNodeId(String currentFlowNodeId) {
        this.currentFlowNodeId = currentFlowNodeId;
    }

    public void setNewAuditId(String newAuditId) {
        this.newAuditId = newAuditId;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
