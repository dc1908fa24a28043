/*
 * Command for submitting an official car use request. It carries the business begin and end Dates,
 * a target location, a type, begin and current flow node ids, current executor ids, a remark and a
 * car-and-driver choice. Every field is public with a getter and setter that only read or assign
 * it. No checks or conversions are made, so each value reaches the command exactly as set.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseCommand;

import java.util.Date;

/**
    * 说明: OA 公用车申请与管理 提交命令
    */
public class OAUseCarCreateCommand extends BaseCommand {

    public String id;
    /**
     * Held as java.util.Date, which carries the time of day, unlike the yyyy-MM-dd strings built
     * by OADailyJobInfoQO.
     */
    public Date businessBeginDate;
    public Date businessEndDate;
    public String targetLocation;
    /**
     * Free text; which values are accepted is not constrained in this class.
     */
    public String type;
    /**
     * Paired with currentFlowNodeId; both are opaque String ids and no relation between them is
     * enforced here.
     */
    public String beginFlowNodeId;
    /**
     * 当前流程节点ID
     */
    public String currentFlowNodeId;
    /**
     * 当前执行人
     */
    public String currentExecuteBasicPersonIds;
    /**
     * businessRemark
     */
    public String businessRemark;
    /**
     * 车辆与司机选择
     */
    public String carsAndDriversChoose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getBusinessBeginDate() {
        return businessBeginDate;
    }

    public void setBusinessBeginDate(Date businessBeginDate) {
        this.businessBeginDate = businessBeginDate;
    }

    public Date getBusinessEndDate() {
        return businessEndDate;
    }

    public void setBusinessEndDate(Date businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public String getTargetLocation() {
        return targetLocation;
    }

    public void setTargetLocation(String targetLocation) {
        this.targetLocation = targetLocation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBeginFlowNodeId() {
        return beginFlowNodeId;
    }

    public void setBeginFlowNodeId(String beginFlowNodeId) {
        this.beginFlowNodeId = beginFlowNodeId;
    }

    public String getCurrentFlowNodeId() {
        return currentFlowNodeId;
    }

    public void setCurrentFlowNodeId(String currentFlowNodeId) {
        this.currentFlowNodeId = currentFlowNodeId;
    }

    public String getCurrentExecuteBasicPersonIds() {
        return currentExecuteBasicPersonIds;
    }

    public void setCurrentExecuteBasicPersonIds(String currentExecuteBasicPersonIds) {
        this.currentExecuteBasicPersonIds = currentExecuteBasicPersonIds;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public String getCarsAndDriversChoose() {
        return carsAndDriversChoose;
    }

    /**
     * carsAndDriversChoose is a single String however many cars or drivers are picked, so its
     * layout is decided outside this class.
     */
    public void setCarsAndDriversChoose(String carsAndDriversChoose) {
        this.carsAndDriversChoose = carsAndDriversChoose;
    }
}
