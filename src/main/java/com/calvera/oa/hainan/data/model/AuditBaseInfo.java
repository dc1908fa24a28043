/*
 * Holds the descriptive data of a document as a serializable record: title, routing, numbering,
 * secrecy and urgency, registration and filing details, and timestamps. It also offers a static
 * lookup that turns a stored key into its display label. Every field is public, and each getter
 * and setter only reads or writes its field, so direct access and the accessors are
 * interchangeable. getName is the only logic in the class; everything else is plain storage.
 */
package com.calvera.oa.hainan.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable lets an instance go into a Bundle or through Java serialization, and
 * its Date fields are Serializable too, so the whole object serializes.
 */
public class AuditBaseInfo implements Serializable {

    /**
     * Each key constant pairs with a _NAME constant holding its label. getName depends on these
     * pairings, so a new key needs both a name constant and a case there.
     */
    public static final String PINGJIAN = "PINGJIAN";
    public static final String PINGJIAN_NAME = "平件";

    public static final String TEJI = "TEJI";
    public static final String TEJI_NAME = "特急";

    public static final String JUEMI = "JUEMI";
    public static final String JUEMI_NAME = "绝密";

    public static final String JIMI = "JIMI";
    public static final String JIMI_NAME = "机密";

    public static final String MIMI = "MIMI";
    public static final String MIMI_NAME = "秘密";

    public static final String BGK = "BGK";
    public static final String BGK_NAME = "不公开";

    public static final String YSQGK = "YSQGK";
    public static final String YSQGK_NAME = "依申请公开";

    public static final String ZDGK = "ZDGK";
    public static final String ZDGK_NAME = "主动公开";
    /**
     * 公文标题
     */
    public String title;

    /**
     * 拟稿时间
     */
    public Date draftDate;

    /**
     * 主送
     */
    public String mainSending;

    /**
     * 抄送
     */
    public String copySending;

    /**
     * 密级
     */
    public String secretRank;

    /**
     * 紧急程度
     */
    public String emergency;

    /**
     * 印发份数
     */
    public String printCount;

    /**
     * 是否在门户网站发布
     */
    public boolean showInWeb;

    /**
     * 公开方式
     */
    public String openWay;

    /**
     * 年度
     */
    public String year;

    /**
     * 类别
     */
    public String documentName;

    /**
     * 序号
     */
    public String number;

    /**
     * 是否有党务
     */
    public boolean partyWork;

    /**
     * 承办单位
     */
    public String acceptedUnitName;

    /**
     * 收文时间
     */
    public Date acceptedDate;

    /**
     * 收文编号
     */

    public String registerNumber;

    /**
     * 来文单位
     */
    public String incomingUnitName;

    /**
     * 发文编号
     */
    public String exportNumber;

    /**
     * 建档时间
     */
    public Date documentGetDate;

    /**
     * 建档人Id
     */
    public String userId;

    /**
     * 建档人
     */
    public String userName;

    /**
     * 建档单位
     */
    public String unitName;

    /**
     * 建档时间
     */
    public Date createDate;

    /**
     * 传阅单
     */
    public String carbonCopy;

    /**
     * 更新时间
     */
    public Date updateDate;

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this record.
     * The other Date getters work the same way.
     */
    public Date getAcceptedDate() {
        return acceptedDate;
    }

    public String getAcceptedUnitName() {
        return acceptedUnitName;
    }

    public String getCarbonCopy() {
        return carbonCopy;
    }

    public String getCopySending() {
        return copySending;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getDocumentGetDate() {
        return documentGetDate;
    }

    public String getDocumentName() {
        return documentName;
    }

    public Date getDraftDate() {
        return draftDate;
    }

    public String getEmergency() {
        return emergency;
    }

    public String getExportNumber() {
        return exportNumber;
    }

    public String getIncomingUnitName() {
        return incomingUnitName;
    }

    public String getMainSending() {
        return mainSending;
    }

    public String getNumber() {
        return number;
    }

    public String getOpenWay() {
        return openWay;
    }

    /**
     * getPartyWork and isPartyWork return the same field, so both give the same value and both
     * must change if the field does.
     */
    public boolean getPartyWork() {
        return partyWork;
    }

    /**
     * printCount is held as text, so a caller doing arithmetic must parse it and handle null or
     * non-numeric values itself.
     */
    public String getPrintCount() {
        return printCount;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getSecretRank() {
        return secretRank;
    }

    /**
     * getShowInWeb and isShowInWeb likewise return one shared field.
     */
    public boolean getShowInWeb() {
        return showInWeb;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitName() {
        return unitName;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getYear() {
        return year;
    }

    public boolean isPartyWork() {
        return partyWork;
    }

    public boolean isShowInWeb() {
        return showInWeb;
    }

    public void setAcceptedDate(Date acceptedDate) {
        this.acceptedDate = acceptedDate;
    }

    public void setAcceptedUnitName(String acceptedUnitName) {
        this.acceptedUnitName = acceptedUnitName;
    }

    public void setCarbonCopy(String carbonCopy) {
        this.carbonCopy = carbonCopy;
    }

    public void setCopySending(String copySending) {
        this.copySending = copySending;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDocumentGetDate(Date documentGetDate) {
        this.documentGetDate = documentGetDate;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDraftDate(Date draftDate) {
        this.draftDate = draftDate;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public void setExportNumber(String exportNumber) {
        this.exportNumber = exportNumber;
    }

    public void setIncomingUnitName(String incomingUnitName) {
        this.incomingUnitName = incomingUnitName;
    }

    public void setMainSending(String mainSending) {
        this.mainSending = mainSending;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpenWay(String openWay) {
        this.openWay = openWay;
    }

    public void setPartyWork(boolean partyWork) {
        this.partyWork = partyWork;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setSecretRank(String secretRank) {
        this.secretRank = secretRank;
    }

    public void setShowInWeb(boolean showInWeb) {
        this.showInWeb = showInWeb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Maps a stored key to its label by exact, case-sensitive match. A key that matches none of
     * the eight constants gets an empty string, so "teji" in lower case yields an empty string
     * rather than the TEJI label.
     */
    public static String getName(String key) {
        // This check must come first because a switch on a null String throws
        // NullPointerException. Null therefore maps to an empty string, just like an unknown key.
        if (key == null) {
            return "";
        }
        // The key constants can serve as case labels because they are compile-time String
        // constants.
        switch (key) {
            case PINGJIAN:
                return PINGJIAN_NAME;
            case TEJI:
                return TEJI_NAME;
            case JUEMI:
                return JUEMI_NAME;
            case JIMI:
                return JIMI_NAME;
            case MIMI:
                return MIMI_NAME;
            case BGK:
                return BGK_NAME;
            case YSQGK:
                return YSQGK_NAME;
            case ZDGK:
                return ZDGK_NAME;
            default:
                return "";
        }

    }
}
