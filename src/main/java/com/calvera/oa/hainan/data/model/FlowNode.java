/*
 * Describes one node of an approval flow: which actions may be taken at it (auditing, rejecting,
 * choosing the next auditor, adding cooperators or countersigners, editing, remarks and the rest),
 * the document status it maps to, the role and organization type it refers to, and where the flow
 * goes next. The class holds no references to other nodes. Successors are named only by the id
 * string in nextFlowNodeId, and depth is carried as the int sort. Every field is public and also
 * has a plain getter and setter, so reads and writes through either route see the same value.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * All boolean permissions start false and all String fields start null, so a node built with the
 * no-argument constructor allows no action until the flags are set one by one.
 */
public class FlowNode extends StringIdBaseEntity {
    /**
     * 发起节点（所在树的起点）
     */
    public boolean beginNode;
    /**
     * 流程业务对应的节点类型
     */
    public String businessType;
    /**
     * 是否可以审核
     */
    public boolean canAudit;
    /**
     * 是否可以选择下一节点审核人(用于发起、发起退回文件申请、增加经办人)
     */
    public boolean canChooseNext;
    /**
     * 是否可以协办选择下一节点审核人
     */
    public boolean canChooseNextWithCooperation;
    /**
     * 是否可以做会议流转
     */
    public boolean canCirculate;
    /**
     * 是否可以添加协办人
     */
    public boolean canCooperate;
    /**
     * 是否可以添加阅办人
     */
    public boolean canCountersign;
    /**
     * 是否可以编辑文件
     */
    public boolean canEdit;
    /**
     * 是否可以取得公文
     */
    public boolean canGetDocument;
    /**
     * 是否可以归档
     */
    public boolean canPigeonhole;
    /**
     * 是否可以发起退回文件申请
     */
    public boolean canReject;
    /**
     * 是否可以添加备注
     */
    public boolean canRemark;
    /**
     * 是否可以查看公文结果
     */
    public boolean canWriteResult;
    /**
     * 流程节点对应的单据状态
     */
    public String flowNodeDocumentStatus;
    /**
     * 本节点处理后所要流转的下一节点id(用“,”分隔)
     */
    public String nextFlowNodeId;
    /**
     * 该节点对应的操作(若此字段为空值，则表示该节点没有对应的操作)
     */
    public String operation;
    /**
     * 组织架构类型
     */
    public String organizationType;
    /**
     * 节点引用的角色
     */
    public String role;
    /**
     * 该节点是否默认为第二步操作（一节点多岗位）
     */
    public boolean secondaryFlowNode;
    /**
     * 节点排序（起点为零，下一级节点为上一节点+1）
     */
    public int sort;
    /**
     * 添加岗位时只能选择的数据类型
     */
    public String tip;



    /**************************************************** getter and setter ****************************************************/


    public String getBusinessType() {
        return businessType;
    }

    public String getFlowNodeDocumentStatus() {
        return flowNodeDocumentStatus;
    }

    /**
     * Returns the joined id string as stored, and leaves splitting it on the comma into single ids
     * to callers; a node whose successors were never set returns null.
     */
    public String getNextFlowNodeId() {
        return nextFlowNodeId;
    }

    /**
     * Null for a node whose operation was never set, since the field has no initializer.
     */
    public String getOperation() {
        return operation;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public String getRole() {
        return role;
    }

    /**
     * Defaults to 0, the same value the begin node carries, so this getter alone cannot tell an
     * unset sort from a real starting position.
     */
    public int getSort() {
        return sort;
    }

    public String getTip() {
        return tip;
    }

    public boolean isBeginNode() {
        return beginNode;
    }

    /**
     * Adding the is-prefix to a field already named can gives isCanAudit; JavaBeans introspection
     * strips the is and still maps it to a property named canAudit, matching the field. The other
     * isCan getters follow the same pattern.
     */
    public boolean isCanAudit() {
        return canAudit;
    }

    public boolean isCanChooseNext() {
        return canChooseNext;
    }

    public boolean isCanChooseNextWithCooperation() {
        return canChooseNextWithCooperation;
    }

    public boolean isCanCirculate() {
        return canCirculate;
    }

    public boolean isCanCooperate() {
        return canCooperate;
    }

    public boolean isCanCountersign() {
        return canCountersign;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCanGetDocument() {
        return canGetDocument;
    }

    public boolean isCanPigeonhole() {
        return canPigeonhole;
    }

    public boolean isCanReject() {
        return canReject;
    }

    public boolean isCanRemark() {
        return canRemark;
    }

    public boolean isCanWriteResult() {
        return canWriteResult;
    }

    public boolean isSecondaryFlowNode() {
        return secondaryFlowNode;
    }

    /**
     * Stores the flag only; sort is not changed to 0 here, so the two agree only if callers set
     * both.
     */
    public void setBeginNode(boolean beginNode) {
        this.beginNode = beginNode;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCanAudit(boolean canAudit) {
        this.canAudit = canAudit;
    }

    public void setCanChooseNext(boolean canChooseNext) {
        this.canChooseNext = canChooseNext;
    }

    public void setCanChooseNextWithCooperation(boolean canChooseNextWithCooperation) {
        this.canChooseNextWithCooperation = canChooseNextWithCooperation;
    }

    public void setCanCirculate(boolean canCirculate) {
        this.canCirculate = canCirculate;
    }

    public void setCanCooperate(boolean canCooperate) {
        this.canCooperate = canCooperate;
    }

    public void setCanCountersign(boolean canCountersign) {
        this.canCountersign = canCountersign;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCanGetDocument(boolean canGetDocument) {
        this.canGetDocument = canGetDocument;
    }

    public void setCanPigeonhole(boolean canPigeonhole) {
        this.canPigeonhole = canPigeonhole;
    }

    public void setCanReject(boolean canReject) {
        this.canReject = canReject;
    }

    public void setCanRemark(boolean canRemark) {
        this.canRemark = canRemark;
    }

    public void setCanWriteResult(boolean canWriteResult) {
        this.canWriteResult = canWriteResult;
    }

    public void setFlowNodeDocumentStatus(String flowNodeDocumentStatus) {
        this.flowNodeDocumentStatus = flowNodeDocumentStatus;
    }

    public void setNextFlowNodeId(String nextFlowNodeId) {
        this.nextFlowNodeId = nextFlowNodeId;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSecondaryFlowNode(boolean secondaryFlowNode) {
        this.secondaryFlowNode = secondaryFlowNode;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
