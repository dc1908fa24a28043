/*
 * Stores one audit opinion: who gave it, its source type, the remark text, a creation time held as
 * plain text, and the audit instance it belongs to.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

public class AuditOpinion extends StringIdBaseEntity {

    /**
     * 关联的基本人员Id
     */
    public String basicPersonId;

    /**
     * 关联的基本人员名称
     */
    public String basicPersonName;

    /**
     * 审核意见来源
     */
    public String type;

    /**
     * 审核意见
     */
    public String remark;

    /**
     * 创建时间
     */
    public String createDate;

    /**
     * 关联当前审核实例
     */
    public String auditId;
    /**
     * This class declares its own id, and getId and setId are overridden to use it, so code
     * working through the base entity type reads and writes this field.
     */
    public String id;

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
     * createDate is a String here, so it comes back exactly as stored, with no date parsing or
     * formatting.
     */
    public String getCreateDate() {
        return createDate;
    }

    @Override
    public String getId() {
        return id;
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }
}
