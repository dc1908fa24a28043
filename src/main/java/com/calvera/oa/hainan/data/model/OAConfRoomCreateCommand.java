/*
 * Parameters for applying for a meeting room: the current node and its executors, the requested
 * time span as Date values, a remark, the next node and the chosen room. Unlike the other request
 * types, it extends BaseCommand and declares its own id field.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseCommand;

import java.util.Date;

/**
 * 申请会议室参数
 */
public class OAConfRoomCreateCommand extends BaseCommand {

    /**
     * This class declares its own id; it stays null until setId or a direct write gives it a
     * value.
     */
    public String id;
    public String type;
    /**
     * 当前节点及执行人
     */
    public String currentFlowNodeId;
    public String currentExecuteBasicPersonIds;
    /**
     * 请求时间
     */
    public Date businessBeginDate;
    /**
     * Paired with businessBeginDate. Both are Date here, not the String form used by
     * OACommonLeaveCreateQO, and this class checks no order between them.
     */
    public Date businessEndDate;
    /**
     * 业务备注
     */
    public String businessRemark;
    /**
     * 下个节点
     */
    public String beginFlowNodeId;
    /**
     * 会议室选择
     */
    public String roomChoose;

    public String getBeginFlowNodeId() {
        return beginFlowNodeId;
    }

    public Date getBusinessBeginDate() {
        return businessBeginDate;
    }

    public Date getBusinessEndDate() {
        return businessEndDate;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    public String getCurrentExecuteBasicPersonIds() {
        return currentExecuteBasicPersonIds;
    }

    public String getCurrentFlowNodeId() {
        return currentFlowNodeId;
    }

    public String getId() {
        return id;
    }

    /**
     * roomChoose is a single String; this class gives it no format, so the value passes through as
     * set.
     */
    public String getRoomChoose() { return roomChoose; }

    public String getType() {
        return type;
    }

    public void setBeginFlowNodeId(String beginFlowNodeId) {
        this.beginFlowNodeId = beginFlowNodeId;
    }

    public void setBusinessBeginDate(Date businessBeginDate) {
        this.businessBeginDate = businessBeginDate;
    }

    public void setBusinessEndDate(Date businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public void setCurrentExecuteBasicPersonIds(String currentExecuteBasicPersonIds) {
        this.currentExecuteBasicPersonIds = currentExecuteBasicPersonIds;
    }

    public void setCurrentFlowNodeId(String currentFlowNodeId) {
        this.currentFlowNodeId = currentFlowNodeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomChoose(String roomChoose) { this.roomChoose = roomChoose; }

    public void setType(String type) {
        this.type = type;
    }
}
