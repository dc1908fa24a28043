/*
 * One history entry of an audit form: which form it belongs to, which user acted and under which
 * agency, the remarks, the approver, the creation time and a type. The type field is a free
 * String, and the three constants give the values this class defines for it; nothing here ties
 * type to the constants, so any string may be stored.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.Date;

/**
 * 审核单历史记录
 */
public class HistoryAuditRecords extends StringIdBaseEntity {

    /**
     * 审核单id
     */
    public String auditId;
    /**
     * 操作用户id
     */
    public String flowUserId;
    /**
     * 操作用户的名字
     */
    public String flowUserName;
    /**
     * 操作的一些记录描述
     */
    public String remark;
    /**
     * 操作的描述
     */
    public String flowRemark;
    /**
     * 创建时间
     */
    public Date createDate;
    /**
     * 多人属性，代表所有节点的执行（更新）时间
     */
    public String allStr;
    /**
     * 操作岗位机构id
     */
    public String operatingAgencyId;
    /**
     * 类型：阅办，领导批示，反馈
     */
    public String type;
    /**
     * 类型一：阅办
     */
    public static final String TYPE_COUNTERSIGN = "type_countersign";
    /**
     * 类型二：领导批示
     */
    public static final String TYPE_LEADERS = "type_leaders";
    /**
     * 类型三：反馈
     */
    public static final String TYPE_FEEDBACK = "type_feedback";
    /**
     * 审批人
     */
    public String basicPersonId;
    /**
     * 审批人名字
     */
    public String basicPersonName;

    public String getAllStr() {
        return allStr;
    }

    public String getAuditId() {
        return auditId;
    }

    public String getBasicPersonId() {
        return basicPersonId;
    }

    public String getBasicPersonName() {
        return basicPersonName;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it changes the
     * record's creation time too.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public String getFlowRemark() {
        return flowRemark;
    }

    public String getFlowUserId() {
        return flowUserId;
    }

    public String getFlowUserName() {
        return flowUserName;
    }

    public String getOperatingAgencyId() {
        return operatingAgencyId;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    /**
     * No format is fixed here for the times held in allStr, so whoever writes it and whoever
     * parses it must agree on one.
     */
    public void setAllStr(String allStr) {
        this.allStr = allStr;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setBasicPersonId(String basicPersonId) {
        this.basicPersonId = basicPersonId;
    }

    public void setBasicPersonName(String basicPersonName) {
        this.basicPersonName = basicPersonName;
    }

    /**
     * Stores the caller's Date object as is; a later change to that object on the caller's side
     * also changes this record.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setFlowRemark(String flowRemark) {
        this.flowRemark = flowRemark;
    }

    public void setFlowUserId(String flowUserId) {
        this.flowUserId = flowUserId;
    }

    public void setFlowUserName(String flowUserName) {
        this.flowUserName = flowUserName;
    }

    public void setOperatingAgencyId(String operatingAgencyId) {
        this.operatingAgencyId = operatingAgencyId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Passing one of TYPE_COUNTERSIGN, TYPE_LEADERS or TYPE_FEEDBACK keeps the value within the
     * ones the class declares.
     */
    public void setType(String type) {
        this.type = type;
    }
}
