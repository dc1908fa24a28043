/*
 * Carries a renewal record's creation date and status string. isApproved compares status with
 * STATUS_APPROVED through TextUtils.equals, so a null status, STATUS_PAY_WAIT or any other string
 * gives false.
 */
package com.calvera.membership.data.model.entity;

import android.text.TextUtils;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.Date;

/**
 * 会员信息
 */
public class MedicalBranchApplyRecordByRenewDTO extends StringIdBaseEntity {
    /**
     * 等待缴费
     */
    public final static String STATUS_PAY_WAIT = "paymentWait";
    /**
     * 会员已通过
     */
    public final static String STATUS_APPROVED = "approved";

    /**
     * 创建时间
     */
    public Date createDate;
    /**
     * 状态
     */
    public String status;

    public Date getCreateDate() {
        return createDate;
    }

    public String getStatus() {
        return status;
    }

    public boolean isApproved(){
        return TextUtils.equals(status,STATUS_APPROVED);
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Accepts any string; only the exact text "approved" makes isApproved return true.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
