/*
 * Holds the membership page's setup for one branch: the branch id and name, a list of title
 * images, a list of MemberEntry buttons, the member status string, and flags for applying again
 * and for renewing. Fields are only read and assigned. The lists returned are the same objects
 * stored. An unset list stays null rather than empty, so callers that iterate it need a null
 * check.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.List;

/**
 * 会员配置
 */
public class MemberConfig extends StringIdBaseEntity {
    /***
     * 小类支ID
     */
    public String medicalBranchId;
    /**
     * 小类支名字
     */
    public String medicalBranchName;
    /**
     * 背景图
     */
    public List<Image> titleImageList;

    /**
     * Each MemberEntry is kept in the order given; nothing here filters or sorts the list.
     */
    public List<MemberEntry> buttonList;
    /**
     * 会员状态
     */
    public String memberStatus;
    /**
     * 重新申请
     */

    public boolean yesNoApplyAgain;
    /**
     * 是否可以缴费
     */
    public boolean yesNoRenew;

    public List<MemberEntry> getButtonList() {
        return buttonList;
    }

    public String getMedicalBranchId() {
        return medicalBranchId;
    }

    public String getMedicalBranchName() {
        return medicalBranchName;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public List<Image> getTitleImageList() {
        return titleImageList;
    }

    /**
     * Both flags read false when never set.
     */
    public boolean getYesNoApplyAgain() {
        return yesNoApplyAgain;
    }

    public boolean getYesNoRenew() {
        return yesNoRenew;
    }

    public void setButtonList(List<MemberEntry> buttonList) {
        this.buttonList = buttonList;
    }

    public void setMedicalBranchId(String medicalBranchId) {
        this.medicalBranchId = medicalBranchId;
    }

    public void setMedicalBranchName(String medicalBranchName) {
        this.medicalBranchName = medicalBranchName;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setTitleImageList(List<Image> titleImageList) {
        this.titleImageList = titleImageList;
    }

    public void setYesNoApplyAgain(boolean yesNoApplyAgain) {
        this.yesNoApplyAgain = yesNoApplyAgain;
    }

    public void setYesNoRenew(boolean yesNoRenew) {
        this.yesNoRenew = yesNoRenew;
    }
}
