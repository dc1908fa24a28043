/*
 * Holds one applicant's record for display. It carries personal and work details, the payment
 * period's id and name, the fee, and the review status with its description and rejection cause,
 * plus an image. The STATUS_ constants give the strings a caller compares status with, but the
 * class never compares them itself. Unlike the submit command, it has the political affiliation
 * both by name and by id, the area as both key and value, and a hospitalId. It has no unitId and
 * no titileImageId.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.Date;

/**
 * 申请医疗小类支会会员的信息
 */
public class ApplyMemberRecord extends StringIdBaseEntity {
    /**
     * not_apply :未申请
     * wait 正在审核;
     * approved 成功
     * disapproved 失败
     */
    public static final String STATUS_NOT_APPLY = "not_apply";
    /**
     * Compare from the constant side or with TextUtils.equals, since status is null until set and
     * status.equals would throw.
     */
    public static final String STATUS_WAIT = "wait";
    public static final String STATUS_APPROVED = "approved";
    public static final String STATUS_DISAPPROVED = "disapproved";
    /**
     * Same strings as STATUS_PAY_WAIT and STATUS_APPROVED in MedicalBranchApplyRecordByRenewDTO,
     * so a status value compares equal with the constants of either class.
     */
    public static final String STATUS_WAIT_PAY = "paymentWait";
    /**
     * Holds a name and a mobile together in one string, apart from the name and mobile fields;
     * nothing here builds or splits it.
     */
    public String medicalNameAndMobile;
    /**
     * 姓名
     */
    public String name;
    /**
     * 性别
     */
    public String gender;
    /**
     * 年龄
     */
    public String age;
    /**
     * 民族
     */
    public String nation;

    /**
     * 政治面貌
     */
    public String political;

    /**
     * This is the only accessor pair placed among the fields. Member order has no effect in Java.
     */
    public String getPoliticalId() {
        return politicalId;
    }

    public void setPoliticalId(String politicalId) {
        this.politicalId = politicalId;
    }

    /**
     * 政治面貌id
     */
    public String politicalId;

    /**
     * 出生日期
     */
    public Date birthday;
    /**
     * 籍贯
     */
    public String nativePlace;
    /**
     * 学校
     */
    public String school;
    /**
     * 学历
     */
    public String education;
    /**
     * 专业或职称
     */
    public String professionName;
    /**
     * 职务
     */
    public String titleName;
    /**
     * 工作单位
     */
    public String unitName;
    /**
     * 缴纳周期id
     */
    public String paymentPeriodId;
    /**
     * 行政部门
     */
    public String administrativeOfficeName;
    /**
     * 联系电话
     */
    public String mobile;

    /**
     * 服务医院id
     */
    public String hospitalId;

    /**
     * 职工类型
     */
    public String workerType;

    /**
     * 身份证号
     */
    public String idNumber;

    /**
     * 证件号码
     */
    public String iCNumber;
    /**
     * 所属地区key
     */
    public String belongAreaKey;
    /**
     * 所属地区value
     */
    public String belongAreaValue;

    /**
     * Holds one of the STATUS_ strings when set, but nothing limits it to them: an unknown string
     * or null is kept as given.
     */
    public String status;

    /**
     * 付款周期
     */
    public String paymentPeriodName;
    /**
     * 费用
     */
    public String chargeMoney;
    /**
     * 驳回原因
     */
    public String disapprovedCause;
    /**
     * 状态描述
     */
    public String statusDescribe;
    /**
     * 证件图片
     */
    public Image image;

    public String getAdministrativeOfficeName() {
        return administrativeOfficeName;
    }

    public String getAge() {
        return age;
    }

    public String getBelongAreaKey() {
        return belongAreaKey;
    }

    public String getBelongAreaValue() {
        return belongAreaValue;
    }

    /**
     * Returns the stored Date object, not a copy.
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * chargeMoney is text, unlike the double money in MedicalBranchApplyConfigPaymentPeriod, so it
     * is shown as given rather than computed here.
     */
    public String getChargeMoney() {
        return chargeMoney;
    }

    public String getDisapprovedCause() {
        return disapprovedCause;
    }

    public String getEducation() {
        return education;
    }

    public String getGender() {
        return gender;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * Returns the stored Image reference as it is, possibly null.
     */
    public Image getImage() {
        return image;
    }

    public String getMedicalNameAndMobile() {
        return medicalNameAndMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getPaymentPeriodId() {
        return paymentPeriodId;
    }

    public String getPaymentPeriodName() {
        return paymentPeriodName;
    }

    public String getPolitical() {
        return political;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getSchool() {
        return school;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescribe() {
        return statusDescribe;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getWorkerType() {
        return workerType;
    }

    /**
     * The accessor names keep the field's case as getiCNumber and setiCNumber, so callers must use
     * these exact names.
     */
    public String getiCNumber() {
        return iCNumber;
    }

    public void setAdministrativeOfficeName(String administrativeOfficeName) {
        this.administrativeOfficeName = administrativeOfficeName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBelongAreaKey(String belongAreaKey) {
        this.belongAreaKey = belongAreaKey;
    }

    public void setBelongAreaValue(String belongAreaValue) {
        this.belongAreaValue = belongAreaValue;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setChargeMoney(String chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public void setDisapprovedCause(String disapprovedCause) {
        this.disapprovedCause = disapprovedCause;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setMedicalNameAndMobile(String medicalNameAndMobile) {
        this.medicalNameAndMobile = medicalNameAndMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setPaymentPeriodId(String paymentPeriodId) {
        this.paymentPeriodId = paymentPeriodId;
    }

    public void setPaymentPeriodName(String paymentPeriodName) {
        this.paymentPeriodName = paymentPeriodName;
    }

    /**
     * political and politicalId are set separately; setting one does not update the other.
     */
    public void setPolitical(String political) {
        this.political = political;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescribe(String statusDescribe) {
        this.statusDescribe = statusDescribe;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public void setiCNumber(String iCNumber) {
        this.iCNumber = iCNumber;
    }
}
