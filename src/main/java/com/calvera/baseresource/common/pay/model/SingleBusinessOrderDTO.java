package com.calvera.baseresource.common.pay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 单笔业务订单（交给支付）
 */
public class SingleBusinessOrderDTO implements Serializable {
    /** the business order's id and type, as the server made it */
    private String businessOrderId;
    private String businessOrderType;
    /** the amount to pay, in yuan */
    private double amount;
    /** what is paid for */
    private String remark;
    /** the pay channels this business allows; empty: every channel the pay rules allow */
    private List<String> payChannels;
    /** what to say when the balance or the points don't cover the amount */
    private PayAlertDTO balanceAlert;
    private PayAlertDTO pointAlert;
    private String domainId;
    private String conferenceBusinessType;

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getPayChannels() {
        return payChannels;
    }

    public void setPayChannels(List<String> payChannels) {
        this.payChannels = payChannels;
    }

    public PayAlertDTO getBalanceAlert() {
        return balanceAlert;
    }

    public void setBalanceAlert(PayAlertDTO balanceAlert) {
        this.balanceAlert = balanceAlert;
    }

    public PayAlertDTO getPointAlert() {
        return pointAlert;
    }

    public void setPointAlert(PayAlertDTO pointAlert) {
        this.pointAlert = pointAlert;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getConferenceBusinessType() {
        return conferenceBusinessType;
    }

    public void setConferenceBusinessType(String conferenceBusinessType) {
        this.conferenceBusinessType = conferenceBusinessType;
    }
}
