/*
 * Stores one audit instance: its flow, current flow node, status and base-info records,
 * attachments and media, permission and step flags, the people executing it now or last, and
 * history and opinion records grouped under string keys. Fields are public and the accessors only
 * read or write them. Flow, FlowNode, AuditStatus and HistoryAuditRecords are not imported, so
 * they must be types in this same package.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.base.entity.AttachFile;
import com.calvera.baselibrary.model.base.entity.Media;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.List;
import java.util.Map;

/**
 * Extends the string-id base entity, which handles the identifier; no id field or id accessor is
 * declared here.
 */
public class AuditVO extends StringIdBaseEntity {

    /**
     * 退回
     */
    public static final String REJECT = "reject";

    /**
     * 回退
     */
    public static final String ROLLBACK = "rollback";

    /**
     * 发文审核
     */
    public static final String AUDIT_OUT = "out";

    /**
     * 收文审核
     */
    public static final String AUDIT_IN = "in";

    /**
     * 流程对象
     */
    public Flow flow;

    /**
     * 审批状态
     */
    public String documentStatus;

    /**
     * 审核状态表
     */
    public AuditStatus auditStatus;

    /**
     * 基本信息表
     */
    public AuditBaseInfo auditBaseInfo;

    /**
     * 流程节点
     */
    public FlowNode flowNode;

    /**
     * 是否可执行
     */
    public boolean canAudit;

    /**
     * 歩数
     */
    public int step;

    /**
     * attachFileList and medias are separate lists, and each stays null until set, so callers
     * should check before iterating.
     */
    public List<AttachFile> attachFileList;

    /**
     * reject, checkNext and canRollback are read through isReject, isCheckNext and isCanRollback,
     * and they stay false until set.
     */
    public boolean reject;

    public String rejectType;

    public boolean checkNext;

    public boolean canRollback;

    /**
     * 是否为最后一步审核
     */
    public boolean lastAudit;

    /**
     * 回退给的基本人员
     */
    public String rollbackBasicPersonId;

    /**
     * 最后执行的员工Id
     */
    public String lastExecuteStaffId;

    /**
     * 是否会签
     */
    public boolean countersign;

    /**
     * 拥有查看该审核的权限的基本人员Ids
     */
    public String canSeeBasicPersonIds;

    /**
     * These ids and names are set and read only as whole strings. This class neither splits them
     * nor keeps the ids and names matched to each other.
     */
    public String currentExecuteBasicPersonIds;

    public String currentExecuteBasicPersonNames;

    /**
     * Both maps hold lists of history records under string keys whose values come from whatever
     * filled the object. Map.get returns null for a missing key, so callers must handle both a
     * null map and a null list.
     */
    public Map<String, List<HistoryAuditRecords>> auditRemarkRecordGroupByType;

    public Map<String, List<HistoryAuditRecords>> historyGroupByType;

    public List<Media> medias;

    /**
     * 经营机构Id
     */
    public String operatingAgencyId;

    /**
     * 审核类型   收文-in  发文-out
     */
    public String type;

    /**
     * canSeeBasicPersonIds is one string of ids, so checking whether a given person may see the
     * audit means searching or splitting it in the caller.
     */
    public String getCanSeeBasicPersonIds() {
        return canSeeBasicPersonIds;
    }

    /**
     * getCountersign and isCountersign return the same field, as do getLastAudit and isLastAudit.
     */
    public boolean getCountersign() {
        return countersign;
    }

    public String getCurrentExecuteBasicPersonIds() {
        return currentExecuteBasicPersonIds;
    }

    public String getCurrentExecuteBasicPersonNames() {
        return currentExecuteBasicPersonNames;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public Flow getFlow() {
        return flow;
    }

    public FlowNode getFlowNode() {
        return flowNode;
    }

    public boolean getLastAudit() {
        return lastAudit;
    }

    public String getLastExecuteStaffId() {
        return lastExecuteStaffId;
    }

    public String getOperatingAgencyId() {
        return operatingAgencyId;
    }

    public String getRejectType() {
        return rejectType;
    }

    public String getRollbackBasicPersonId() {
        return rollbackBasicPersonId;
    }

    /**
     * step is an int and reads 0 when it has never been set.
     */
    public int getStep() {
        return step;
    }

    public String getType() {
        return type;
    }

    /**
     * canAudit is read only through isCanAudit; unlike countersign and lastAudit, it has no
     * get-prefixed twin.
     */
    public boolean isCanAudit() {
        return canAudit;
    }

    public boolean isCanRollback() {
        return canRollback;
    }

    public boolean isCheckNext() {
        return checkNext;
    }

    public boolean isCountersign() {
        return countersign;
    }

    public boolean isLastAudit() {
        return lastAudit;
    }

    public boolean isReject() {
        return reject;
    }

    public void setCanAudit(boolean canAudit) {
        this.canAudit = canAudit;
    }

    public void setCanRollback(boolean canRollback) {
        this.canRollback = canRollback;
    }

    public void setCanSeeBasicPersonIds(String canSeeBasicPersonIds) {
        this.canSeeBasicPersonIds = canSeeBasicPersonIds;
    }

    public void setCheckNext(boolean checkNext) {
        this.checkNext = checkNext;
    }

    public void setCountersign(boolean countersign) {
        this.countersign = countersign;
    }

    public void setCurrentExecuteBasicPersonIds(String currentExecuteBasicPersonIds) {
        this.currentExecuteBasicPersonIds = currentExecuteBasicPersonIds;
    }

    public void setCurrentExecuteBasicPersonNames(String currentExecuteBasicPersonNames) {
        this.currentExecuteBasicPersonNames = currentExecuteBasicPersonNames;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public void setFlow(Flow flow) {
        this.flow = flow;
    }

    public void setFlowNode(FlowNode flowNode) {
        this.flowNode = flowNode;
    }

    public void setLastAudit(boolean lastAudit) {
        this.lastAudit = lastAudit;
    }

    public void setLastExecuteStaffId(String lastExecuteStaffId) {
        this.lastExecuteStaffId = lastExecuteStaffId;
    }

    public void setOperatingAgencyId(String operatingAgencyId) {
        this.operatingAgencyId = operatingAgencyId;
    }

    public void setReject(boolean reject) {
        this.reject = reject;
    }

    public void setRejectType(String rejectType) {
        this.rejectType = rejectType;
    }

    public void setRollbackBasicPersonId(String rollbackBasicPersonId) {
        this.rollbackBasicPersonId = rollbackBasicPersonId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the nested base-info record itself, so changes made through it show up in this
     * object.
     */
    public AuditBaseInfo getAuditBaseInfo() {
        return auditBaseInfo;
    }

    public void setAuditBaseInfo(AuditBaseInfo auditBaseInfo) {
        this.auditBaseInfo = auditBaseInfo;
    }

    public List<AttachFile> getAttachFileList() {
        return attachFileList;
    }

    public void setAttachFileList(List<AttachFile> attachFileList) {
        this.attachFileList = attachFileList;
    }

    public AuditStatus getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(AuditStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Map<String, List<HistoryAuditRecords>> getAuditRemarkRecordGroupByType() {
        return auditRemarkRecordGroupByType;
    }

    public void setAuditRemarkRecordGroupByType(Map<String, List<HistoryAuditRecords>> auditRemarkRecordGroupByType) {
        this.auditRemarkRecordGroupByType = auditRemarkRecordGroupByType;
    }

    public Map<String, List<HistoryAuditRecords>> getHistoryGroupByType() {
        return historyGroupByType;
    }

    public void setHistoryGroupByType(Map<String, List<HistoryAuditRecords>> historyGroupByType) {
        this.historyGroupByType = historyGroupByType;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }
}
