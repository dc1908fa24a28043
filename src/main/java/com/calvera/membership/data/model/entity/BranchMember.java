/*
 * Describes one member's branch membership. It holds the linked SecondMember and MemberBranch, the
 * creation and validity dates, flags for permanent validity, validity, hint display, renewal and
 * checked particulars, a duty string, and the images waterMarkImage, sealImage and expiredImage.
 * The class only stores these values and derives nothing. So validityDate and the yesNoValidity
 * and yesNoPermanentValidity flags are not reconciled here, and a caller reading one cannot assume
 * the others agree.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.Date;

/**
 * 申请信息类
 */
public class BranchMember extends StringIdBaseEntity {

    /**
     * 二级会员
     */
    public SecondMember secondMember;

    /**
     * 二级会分支
     */
    public MemberBranch memberBranch;

    /**
     * 是否核查属实
     */
    public boolean particularsCheck;

    /**
     * 创建时间
     */
    public Date createDate;

    /**
     * 有效期
     */
    public Date validityDate;

    /**
     * 是否是长期有效
     */
    public boolean yesNoPermanentValidity;

    /**
     * 是否过期
     */
    public boolean yesNoValidity;

    /**
     * 水印
     */
    public Image waterMarkImage;

    /**
     * 公章
     */
    public Image sealImage;
    /**
     * 任职
     */
    public String duty;
    /**
     * 希望显示提示
     */
    public boolean yesNoShowHint;
    /**
     * 过期水印
     */
    public Image expiredImage;
    /**
     * 是否可以缴费
     */
    public boolean yesNoRenew;

    public Date getCreateDate() {
        return createDate;
    }

    public String getDuty() {
        return duty;
    }

    public Image getExpiredImage() {
        return expiredImage;
    }

    public MemberBranch getMemberBranch() {
        return memberBranch;
    }

    public Image getSealImage() {
        return sealImage;
    }

    /**
     * Returns the linked SecondMember as held, possibly null; neither linked object is loaded or
     * checked here.
     */
    public SecondMember getSecondMember() {
        return secondMember;
    }

    /**
     * Returns the stored Date object, so changing it changes this record.
     */
    public Date getValidityDate() {
        return validityDate;
    }

    public Image getWaterMarkImage() {
        return waterMarkImage;
    }

    /**
     * This boolean uses a get prefix while the other flags use is, so callers must use
     * getYesNoRenew here.
     */
    public boolean getYesNoRenew() {
        return yesNoRenew;
    }

    public boolean isParticularsCheck() {
        return particularsCheck;
    }

    public boolean isYesNoPermanentValidity() {
        return yesNoPermanentValidity;
    }

    public boolean isYesNoShowHint() {
        return yesNoShowHint;
    }

    /**
     * An unset flag reads false, the Java default for boolean fields, so a missing value looks the
     * same as an explicit false.
     */
    public boolean isYesNoValidity() {
        return yesNoValidity;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setExpiredImage(Image expiredImage) {
        this.expiredImage = expiredImage;
    }

    public void setMemberBranch(MemberBranch memberBranch) {
        this.memberBranch = memberBranch;
    }

    public void setParticularsCheck(boolean particularsCheck) {
        this.particularsCheck = particularsCheck;
    }

    public void setSealImage(Image sealImage) {
        this.sealImage = sealImage;
    }

    public void setSecondMember(SecondMember secondMember) {
        this.secondMember = secondMember;
    }

    public void setValidityDate(Date validityDate) {
        this.validityDate = validityDate;
    }

    public void setWaterMarkImage(Image waterMarkImage) {
        this.waterMarkImage = waterMarkImage;
    }

    public void setYesNoPermanentValidity(boolean yesNoPermanentValidity) {
        this.yesNoPermanentValidity = yesNoPermanentValidity;
    }

    public void setYesNoRenew(boolean yesNoRenew) {
        this.yesNoRenew = yesNoRenew;
    }

    public void setYesNoShowHint(boolean yesNoShowHint) {
        this.yesNoShowHint = yesNoShowHint;
    }

    public void setYesNoValidity(boolean yesNoValidity) {
        this.yesNoValidity = yesNoValidity;
    }
}
