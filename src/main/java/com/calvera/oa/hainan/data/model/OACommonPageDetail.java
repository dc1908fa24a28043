/*
 * Everything a detail page shows for one application: the business fields (leave type, meeting
 * names and types, content, dates, remark, location, rental text), the organization and department
 * names, the flow tips and current node, the button groups, and lists of patrol choices, patrol
 * items, cars and bookable rooms. Each field is independent and none is filled by default. None of
 * the list fields has an initializer, so each reads null, not empty, until its setter runs.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.Date;
import java.util.List;

/**
 * 本实体是存有哪些假、哪些车辆 等的功能，针对详情（业务的详情，流程的顺序和按钮等）
 */
public class OACommonPageDetail extends StringIdBaseEntity {

    /**
     * 机构名称
     */
    public String name;
    /**
     * 部门名字
     */
    public String departmentName;
    /**
     * 流程图提示
     */
    public String flowTips;
    /**
     * 类型（请假类型名称）
     */
    public String leaveType;
    /**
     * 类型集合
     */
    public List<String> allLeaveTypes;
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
     * 内容方式
     */
    public String contentWay;
    /**
     * 业务相关的日期起止时间
     */
    public Date businessBeginDate;
    /**
     * Held as a Date here, though the create request carries the same pair as Strings; nothing in
     * this class checks that the end falls after the begin.
     */
    public Date businessEndDate;
    /**
     * 业务备注
     */
    public String businessRemark;
    /**
     * 当前的节点
     */
    public String currentFlowId;
    /**
     * 按钮
     */
    public OAAskLeaveDetailButtonDTO pageButton;
    /**
     * 用户选择（巡视巡访 巡访巡查 选择）
     */
    public List<SafetyPatrolChooseOption> userChoose;



    /**
     * 巡查项
     */
    public List<SafetyPatrolItem> items;
    /**
     * 汽车列表，非必填
     */
    public List<OfficialCar> cars;

    /**
     * 可调用的会议室时间
     */
    public List<ConferenceRoom> rooms;
    /**
     * 会议室名称
     */
    public String roomName;

    /**
     * 出差地点
     */
    public String targetLocation;
    /**
     * 出差地点集合
     */
    public List<String> targetLocations;
    /**
     * 租房类型和司机车的必要信息
     */
    public String rentTypeAndPrice;


    /**
     * Returns the held list object, so a caller that adds to it changes this page's data; it is
     * null until setAllLeaveTypes runs.
     */
    public List<String> getAllLeaveTypes() { return allLeaveTypes; }

    public Date getBusinessBeginDate() {
        return businessBeginDate;
    }

    public Date getBusinessEndDate() {
        return businessEndDate;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    /**
     * May be null, since nothing sets it by default; callers must tell null apart from an empty
     * list.
     */
    public List<OfficialCar> getCars() { return cars; }

    public String getContentWay() {
        return contentWay;
    }

    /**
     * The field is named currentFlowId, not currentFlowNodeId as in the request types, so a copy
     * that matches property names would not pair the two.
     */
    public String getCurrentFlowId() {
        return currentFlowId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getFlowTips() {
        return flowTips;
    }

    public List<SafetyPatrolItem> getItems() {
        return items;
    }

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

    public String getName() {
        return name;
    }

    /**
     * Returns the nested button object itself. It is null until setPageButton runs, so its canEdit
     * flag cannot be read before then.
     */
    public OAAskLeaveDetailButtonDTO getPageButton() {
        return pageButton;
    }

    public String getRentTypeAndPrice() {
        return rentTypeAndPrice;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Returns the rooms list as held; it is null until setRooms is called.
     */
    public List<ConferenceRoom> getRooms() {
        return rooms;
    }

    /**
     * targetLocation is one string and targetLocations is a list; the two are set separately and
     * nothing keeps them in step.
     */
    public String getTargetLocation() {
        return targetLocation;
    }

    public List<String> getTargetLocations() {
        return targetLocations;
    }

    public List<SafetyPatrolChooseOption> getUserChoose() {
        return userChoose;
    }

    public void setAllLeaveTypes(List<String> allLeaveTypes) { this.allLeaveTypes = allLeaveTypes; }

    /**
     * Keeps the caller's Date object, so later changes to it on the caller's side change this page
     * too.
     */
    public void setBusinessBeginDate(Date businessBeginDate) {
        this.businessBeginDate = businessBeginDate;
    }

    public void setBusinessEndDate(Date businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public void setCars(List<OfficialCar> cars) { this.cars = cars; }

    public void setContentWay(String contentWay) {
        this.contentWay = contentWay;
    }

    public void setCurrentFlowId(String currentFlowId) {
        this.currentFlowId = currentFlowId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setFlowTips(String flowTips) {
        this.flowTips = flowTips;
    }

    public void setItems(List<SafetyPatrolItem> items) {
        this.items = items;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPageButton(OAAskLeaveDetailButtonDTO pageButton) {
        this.pageButton = pageButton;
    }

    public void setRentTypeAndPrice(String rentTypeAndPrice) {
        this.rentTypeAndPrice = rentTypeAndPrice;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRooms(List<ConferenceRoom> rooms) {
        this.rooms = rooms;
    }

    public void setTargetLocation(String targetLocation) {
        this.targetLocation = targetLocation;
    }

    public void setTargetLocations(List<String> targetLocations) {
        this.targetLocations = targetLocations;
    }

    /**
     * Stores the given list as is, null included; unlike the field in the create request, this
     * field has no empty-list default.
     */
    public void setUserChoose(List<SafetyPatrolChooseOption> userChoose) {
        this.userChoose = userChoose;
    }
}
