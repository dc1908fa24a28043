/*
 * Describes one payment period offered for an application: a display string, an amount, the linked
 * branch id, a fee type and an int validity. isFree is the only derived value. It is true only
 * when type equals "noCharge", and it never looks at money.
 */
package com.calvera.membership.data.model.entity;

import android.text.TextUtils;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 缴费周期
 */

public class MedicalBranchApplyConfigPaymentPeriod extends StringIdBaseEntity {
    /**
     * 交费周期说明
     */
    public String showJoinStr;
    /**
     * 金额
     */
    public double money;
    /**
     * 关联的小类支ID
     */
    public String medicalBranchId;
    /**
     * 会费类型
     * noCharge: 免费会员
     */
    public String type;

    /**
     * 有效期
     */
    public int validity;

    public String getMedicalBranchId() {
        return medicalBranchId;
    }

    public double getMoney() {
        return money;
    }

    public String getShowJoinStr() {
        return showJoinStr;
    }

    public String getType() {
        return type;
    }

    public int getValidity() {
        return validity;
    }

    /**
     * TextUtils.equals treats a null type as unequal, so an unset type counts as paid. Type
     * "noCharge" with money 50.0 still reports free.
     */
    public boolean isFree() {
        return TextUtils.equals(type, "noCharge");
    }

    public void setMedicalBranchId(String medicalBranchId) {
        this.medicalBranchId = medicalBranchId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setShowJoinStr(String showJoinStr) {
        this.showJoinStr = showJoinStr;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }
}
