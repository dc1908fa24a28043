/*
 * Gathers an applicant's form data into one command to submit, with one public field per item and
 * getters and setters that only read or assign. Most items are strings, including age, while
 * birthday is a Date. A unit id and a unit name are separate fields, and so are icNumber and
 * idNumber. Nothing here fills one from another or checks that they agree.
 */
package com.calvera.membership.data.model.command;

import com.calvera.baselibrary.model.common.BaseCommand;

import java.util.Date;

/**
 * 提交申请的command
 */

public class CreateMedicalBranchApplyRecordCommand extends BaseCommand {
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
     * 证件号码
     */
    public String icNumber;
    /**
     * 专业或职称
     */
    public String professionName;
    /**
     * 职务
     */
    public String titleName;
    /**
     * 工作单位id
     */
    public String unitId;
    /**
     * 单位名字
     */
    public String unitName;
    /**
     * 行政部门
     */
    public String administrativeOfficeName;
    /**
     * 联系电话
     */
    public String mobile;
    /**
     * 缴纳会费周期
     */
    public String paymentPeriodId;
    /**
     * 职工类型
     */
    public String workerType;
    /**
     * 身份证号
     */
    public String idNumber;
    /**
     * 所属地区KEY
     */
    public String belongAreaKey;
    /**
     * 职称照片Id
     */
    public String titileImageId;

    /**
     * 政治面貌Id
     */
    public String politicalId;

    /**
     * The getters read the public fields directly, so a value assigned to a field without its
     * setter is still what they return.
     */
    public String getAdministrativeOfficeName() {
        return administrativeOfficeName;
    }

    /**
     * Age is kept as text rather than a number, so any formatting or range check has to happen
     * before it is set.
     */
    public String getAge() {
        return age;
    }

    public String getBelongAreaKey() {
        return belongAreaKey;
    }

    /**
     * Returns the stored Date object itself, so changing it also changes this command's birthday.
     */
    public Date getBirthday() {
        return birthday;
    }

    public String getEducation() {
        return education;
    }

    public String getGender() {
        return gender;
    }

    /**
     * icNumber and idNumber have separate accessors, and filling one leaves the other as it was.
     */
    public String getIcNumber() {
        return icNumber;
    }

    public String getIdNumber() {
        return idNumber;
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

    public String getPoliticalId() {
        return politicalId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getSchool() {
        return school;
    }

    /**
     * The accessor pair keeps the field's spelling, titileImageId, so any rename has to change all
     * three names together.
     */
    public String getTitileImageId() {
        return titileImageId;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getWorkerType() {
        return workerType;
    }

    /**
     * Setters only assign, so null, empty or repeated values are stored unchanged, with no checks.
     */
    public void setAdministrativeOfficeName(String administrativeOfficeName) {
        this.administrativeOfficeName = administrativeOfficeName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBelongAreaKey(String belongAreaKey) {
        this.belongAreaKey = belongAreaKey;
    }

    /**
     * Stores the caller's Date reference, so later changes to that object show up in this command.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcNumber(String icNumber) {
        this.icNumber = icNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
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

    public void setPoliticalId(String politicalId) {
        this.politicalId = politicalId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setTitileImageId(String titileImageId) {
        this.titileImageId = titileImageId;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * unitId and unitName are set independently, and nothing here keeps the two in step.
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }
}
