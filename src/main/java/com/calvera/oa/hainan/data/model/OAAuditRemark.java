/*
 * One remark on an audit form: the form id, the person who wrote it, when it was written, the
 * text, and a type that separates leader instructions, feedback and ordinary remarks. The type is
 * a free String. This class declares no constants for it, so callers choose its values and nothing
 * here checks them.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.Date;

/**
 * 审核单—— 备注
 */
public class OAAuditRemark extends StringIdBaseEntity {

    /**
     * 审核单id
     */
    public String auditId;
    /**
     * 人员id
     */
    public String basicPersonId;
    /**
     * 人员姓名
     */
    public String basicPersonName;
    /**
     * 添加时间
     */
    public Date createDate;
    /**
     * 备注
     */
    public String remark;
    /**
     * “领导批示”：领导人员的备注
     * “反馈”：领导人员退回的原因
     * 其余一般备注
     */
    public String type;


    public String getAuditId() {
        return auditId;
    }

    public String getBasicPersonId() {
        return basicPersonId;
    }

    public String getBasicPersonName() {
        return basicPersonName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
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
     * Keeps the caller's Date object rather than a copy, so a later change to that object also
     * changes this remark's time.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }
}
