/*
 * One request shape for creating several kinds of applications, such as leave, meetings, rentals,
 * outings and patrol choices, with the fields for each kind side by side and type telling them
 * apart. It carries the current node and its executors, plus beginFlowNodeId, the node the flow
 * goes to next. Dates arrive here as Strings, while the detail view and the room command hold Date
 * values, so turning them into Date is left to the code that handles this request.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用审核单：参数
 */
public class OACommonLeaveCreateQO extends StringIdBaseEntity {

    public String currentFlowNodeId;
    /**
     * A single String; if several ids are sent, this class does not fix the separator between
     * them.
     */
    public String currentExecuteBasicPersonIds;
    /**
     * 请假类型，多个请假类型存在“,”分割
     */
    public String leaveType;
    /**
     * 会议名称
     */
    public String meetingName;
    /**
     * 会议类型
     */
    public String meetingTypeOne;
    /**
     * 会议类型（子）
     */
    public String meetingTypeTwo;
    /**
     * 会议内容
     */
    public String contentWay;
    /**
     * 查询类型
     */
    public String queryType;
    /**
     * 租房类型、价格 用 “，” 分割
     */
    public String rentTypeAndPrice;
    /**
     * 外出
     */
    public String targetLocation;
    /**
     * 申请类型
     */
    public String type;

    /**
     * 流程的下个节点
     */
    public String beginFlowNodeId;
    /**
     * 业务操作（请假开始、结束，会议开始结束，租房起始 年月日）时分秒
     */
    public String businessBeginDate;
    /**
     * Held as text, like businessBeginDate. Nothing here parses either value or checks that the
     * end follows the begin, so a request whose end is before its begin is stored as sent.
     */
    public String businessEndDate;
    /**
     * 业务备注 ： 会议地点
     */
    public String businessRemark;

    /**
     * 用户选择（巡视巡访 巡访巡查 选择）
     */
    public List<SafetyPatrolChooseOption> userChoose = new ArrayList<SafetyPatrolChooseOption>();

    public String getBeginFlowNodeId() {
        return beginFlowNodeId;
    }

    public String getBusinessBeginDate() {
        return businessBeginDate;
    }

    public String getBusinessEndDate() {
        return businessEndDate;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    public String getContentWay() {
        return contentWay;
    }

    public String getCurrentExecuteBasicPersonIds() {
        return currentExecuteBasicPersonIds;
    }

    public String getCurrentFlowNodeId() {
        return currentFlowNodeId;
    }

    /**
     * Returns the comma-joined string as sent; for example "a,b" names two leave types, and
     * splitting is left to callers.
     */
    public String getLeaveType() {
        return leaveType;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingTypeOne() {
        return meetingTypeOne;
    }

    public String getMeetingTypeTwo() {
        return meetingTypeTwo;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * Both values come in one String, and this getter returns it unsplit.
     */
    public String getRentTypeAndPrice() {
        return rentTypeAndPrice;
    }

    public String getTargetLocation() {
        return targetLocation;
    }

    public String getType() {
        return type;
    }

    /**
     * Never null on a new object, because the field starts as an empty ArrayList, but
     * setUserChoose stores whatever list it gets, null included.
     */
    public List<SafetyPatrolChooseOption> getUserChoose() {
        return userChoose;
    }

    public void setBeginFlowNodeId(String beginFlowNodeId) {
        this.beginFlowNodeId = beginFlowNodeId;
    }

    public void setBusinessBeginDate(String businessBeginDate) {
        this.businessBeginDate = businessBeginDate;
    }

    public void setBusinessEndDate(String businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public void setContentWay(String contentWay) {
        this.contentWay = contentWay;
    }

    public void setCurrentExecuteBasicPersonIds(String currentExecuteBasicPersonIds) {
        this.currentExecuteBasicPersonIds = currentExecuteBasicPersonIds;
    }

    public void setCurrentFlowNodeId(String currentFlowNodeId) {
        this.currentFlowNodeId = currentFlowNodeId;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setMeetingTypeOne(String meetingTypeOne) {
        this.meetingTypeOne = meetingTypeOne;
    }

    public void setMeetingTypeTwo(String meetingTypeTwo) {
        this.meetingTypeTwo = meetingTypeTwo;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setRentTypeAndPrice(String rentTypeAndPrice) {
        this.rentTypeAndPrice = rentTypeAndPrice;
    }

    /**
     * A single location string; the detail view also keeps a targetLocations list, which has no
     * counterpart in this request.
     */
    public void setTargetLocation(String targetLocation) {
        this.targetLocation = targetLocation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserChoose(List<SafetyPatrolChooseOption> userChoose) {
        this.userChoose = userChoose;
    }
}
