/*
 * Holds the values for one action on an audit instance: the instance id, whether the step is a
 * countersign and whether it is the last audit, the people, flow node and next flow chosen,
 * document numbering, and free-text result and remark. All fields are public and the accessors
 * only read or write them, so callers can set fields directly. It builds on the shared command
 * base type.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseCommand;

public class AuditCommand extends BaseCommand {

    /**
     * 审核实例Id
     */
    public String id;

    /**
     * 是否会签
     */
    public boolean countersign;

    /**
     * The three-argument constructor sets this flag; the one-argument constructor leaves it at
     * Java's default of false.
     */
    public boolean lastAudit;

    /**
     * 当前执行的基本人员Id 多个用逗号隔开
     */
    public String currentExecuteBasicPersonIds;

    /**
     * 当前流程节点Id
     */
    public String currentFlowNodeId;

    /**
     * 流转给的基本人员Id
     */
    public String nextFlowPersonId;

    /**
     * 流转给的流程Id
     */
    public String nextFlowId;

    /**
     * 会签人员id
     */
    public String countersignPersonIds;

    /**
     * 会签人员的基本人员Id
     */
    public String countersignBasicPersonIds;

    /**
     * 年度
     */
    public String year;

    /**
     * 编号
     */
    public String number;

    /**
     * 公文名称
     */
    public String documentName;

    /**
     * 协同人员id(基本人员)
     */
    public String cooperationIds;

    /**
     * 归档人员id
     */
    public String pigeonholePersonIds;

    /**
     * 承办结果
     */
    public String writeResult;

    /**
     * 备注
     */
    public String remark;

    /**
     * Sets only the id. countersign and lastAudit stay false, and every String field stays null
     * until set. No no-argument constructor is declared, so each instance is created with an id
     * argument, which may itself be null since nothing checks it.
     */
    public AuditCommand(String id) {
        this.id = id;
    }

    /**
     * Sets the id and both flags in one call. For example, new AuditCommand(id, true, false) marks
     * a countersign step that is not the last audit, and all other fields stay null.
     */
    public AuditCommand(String id, boolean countersign, boolean lastAudit) {
        this.id = id;
        this.countersign = countersign;
        this.lastAudit = lastAudit;
    }

    public String getCooperationIds() {
        return cooperationIds;
    }

    /**
     * getCountersign and isCountersign both return countersign, just as getLastAudit and
     * isLastAudit both return lastAudit, so either name in each pair gives the same value.
     */
    public boolean getCountersign() {
        return countersign;
    }

    public String getCountersignBasicPersonIds() {
        return countersignBasicPersonIds;
    }

    public String getCountersignPersonIds() {
        return countersignPersonIds;
    }

    /**
     * Returns the raw string. The field is documented as several ids joined by commas, so callers
     * split it themselves and must expect null when nothing was set.
     */
    public String getCurrentExecuteBasicPersonIds() {
        return currentExecuteBasicPersonIds;
    }

    public String getCurrentFlowNodeId() {
        return currentFlowNodeId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getId() {
        return id;
    }

    public boolean getLastAudit() {
        return lastAudit;
    }

    public String getNextFlowId() {
        return nextFlowId;
    }

    public String getNextFlowPersonId() {
        return nextFlowPersonId;
    }

    public String getNumber() {
        return number;
    }

    public String getPigeonholePersonIds() {
        return pigeonholePersonIds;
    }

    public String getRemark() {
        return remark;
    }

    public String getWriteResult() {
        return writeResult;
    }

    public String getYear() {
        return year;
    }

    public boolean isCountersign() {
        return countersign;
    }

    public boolean isLastAudit() {
        return lastAudit;
    }

    public void setCooperationIds(String cooperationIds) {
        this.cooperationIds = cooperationIds;
    }

    public void setCountersign(boolean countersign) {
        this.countersign = countersign;
    }

    public void setCountersignBasicPersonIds(String countersignBasicPersonIds) {
        this.countersignBasicPersonIds = countersignBasicPersonIds;
    }

    public void setCountersignPersonIds(String countersignPersonIds) {
        this.countersignPersonIds = countersignPersonIds;
    }

    public void setCurrentExecuteBasicPersonIds(String currentExecuteBasicPersonIds) {
        this.currentExecuteBasicPersonIds = currentExecuteBasicPersonIds;
    }

    public void setCurrentFlowNodeId(String currentFlowNodeId) {
        this.currentFlowNodeId = currentFlowNodeId;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastAudit(boolean lastAudit) {
        this.lastAudit = lastAudit;
    }

    public void setNextFlowId(String nextFlowId) {
        this.nextFlowId = nextFlowId;
    }

    public void setNextFlowPersonId(String nextFlowPersonId) {
        this.nextFlowPersonId = nextFlowPersonId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPigeonholePersonIds(String pigeonholePersonIds) {
        this.pigeonholePersonIds = pigeonholePersonIds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWriteResult(String writeResult) {
        this.writeResult = writeResult;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
