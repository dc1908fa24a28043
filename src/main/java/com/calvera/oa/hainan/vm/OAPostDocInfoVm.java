/*
 * Holds the display text for one document's basic information and fills it from an AuditBaseInfo
 * in one call to bindAuditInfo. The three dates become formatted text. The party-work and public
 * flags become 是 or 否. The three coded values go through AuditBaseInfo.getName. The document
 * number joins name, year and number. Each field is observable, so bound views refresh as soon as
 * bindAuditInfo sets it.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.calvera.oa.hainan.data.model.AuditBaseInfo;

import java.text.SimpleDateFormat;

/**
 * 公文基础信息
 */
public class OAPostDocInfoVm extends BaseObservable {

    /**
     * bindAuditInfo does not touch this flag. It is final, so the same ObservableBoolean stays
     * bound for the life of the object.
     */
    public final ObservableBoolean checked = new ObservableBoolean();

    /**
     * 部门名称
     */
    public ObservableField<String> unitName = new ObservableField<>("");

    /**
     * 起草人员
     */
    public ObservableField<String> userName = new ObservableField<>("");

    /**
     * 起草时间
     */
    public ObservableField<String> draftDate = new ObservableField<>("");

    /**
     * 来文单位
     */
    public ObservableField<String> incomingUnitName = new ObservableField<>();

    /**
     * 收文时间
     */
    public ObservableField<String> acceptedDate = new ObservableField<>("");

    /**
     * 是否党务
     */
    public ObservableField<String> partyWork = new ObservableField<>("");

    /**
     * 密级
     */
    public ObservableField<String> secretRank = new ObservableField<>("");

    /**
     * 紧急程度
     */
    public ObservableField<String> emergency = new ObservableField<>("");

    /**
     * 公开方式
     */
    public ObservableField<String> openWay = new ObservableField<>("");

    /**
     * 主送
     */
    public ObservableField<String> mainSending = new ObservableField<>("");

    /**
     * 抄送
     */
    public ObservableField<String> carbonCopy = new ObservableField<>("");

    /**
     * 印发份数
     */
    public ObservableField<String> printCount = new ObservableField<>("");

    /**
     * 主动公开
     */
    public ObservableField<String> showInWeb = new ObservableField<>("");

    /**
     * 公文编号
     */
    public ObservableField<String> documentNumber = new ObservableField<>("");

    /**
     * 公文获取时间
     */
    public ObservableField<String> documentGetDate = new ObservableField<>("");

    /**
     * 登记号
     */
    public ObservableField<String> registerNumber = new ObservableField<>();

    /**
     * A null argument leaves every field as it was. A field whose source date is null also keeps
     * its previous text, which is "" on a fresh instance, so binding a second record over a first
     * can keep the first record's date.
     */
    public void bindAuditInfo(AuditBaseInfo auditBaseInfo) {
        if (auditBaseInfo != null) {
            // Built on each call and shared by the three date fields below: year-month-day, then
            // hours on a 24-hour clock, minutes and seconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            unitName.set(auditBaseInfo.getUnitName());
            incomingUnitName.set(auditBaseInfo.getIncomingUnitName());
            userName.set(auditBaseInfo.getUserName());
            if (auditBaseInfo.getDraftDate() != null) {
                draftDate.set(dateFormat.format(auditBaseInfo.getDraftDate()));
            }

            if (auditBaseInfo.getAcceptedDate() != null) {
                acceptedDate.set(dateFormat.format(auditBaseInfo.getAcceptedDate()));
            }

            // True shows 是 and false shows 否. showInWeb below uses the same mapping.
            partyWork.set(auditBaseInfo.getPartyWork() ? "是" : "否");
            // Secret rank, emergency and open way all pass through the static
            // AuditBaseInfo.getName to get the text that is shown.
            secretRank.set(AuditBaseInfo.getName(auditBaseInfo.getSecretRank()));
            emergency.set(AuditBaseInfo.getName(auditBaseInfo.getEmergency()));
            openWay.set(AuditBaseInfo.getName(auditBaseInfo.getOpenWay()));
            mainSending.set(auditBaseInfo.getMainSending());
            carbonCopy.set(auditBaseInfo.getCarbonCopy());
            printCount.set(auditBaseInfo.getPrintCount());
            showInWeb.set(auditBaseInfo.getShowInWeb() ? "是" : "否");
            // A null name becomes "" so the year and number can still be appended with no
            // separator. For example, name N with year Y and number K gives NYK. With both year
            // and number null, the result is the name alone.
            String documentName = auditBaseInfo.getDocumentName() != null ? auditBaseInfo.getDocumentName() : "";
            if (auditBaseInfo.getYear() != null) {
                documentName = new StringBuilder(documentName).append(auditBaseInfo.getYear()).toString();
            }

            if (auditBaseInfo.getNumber() != null) {
                documentName = new StringBuilder(documentName).append(auditBaseInfo.getNumber()).toString();
            }
            documentNumber.set(documentName);
            if (auditBaseInfo.getDocumentGetDate() != null) {
                documentGetDate.set(dateFormat.format(auditBaseInfo.getDocumentGetDate()));
            }
            registerNumber.set(auditBaseInfo.getRegisterNumber());
        }
    }
}
