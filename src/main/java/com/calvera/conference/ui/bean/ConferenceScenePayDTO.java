package com.calvera.conference.ui.bean;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * One payer of a conference's on-site pay: who, the amount, the pay state (payStatus un_pay /
 * pay_success, and its name as the server words it) and the invoice asked for.
 */
public class ConferenceScenePayDTO extends StringIdBaseEntity {
    public String userName;
    public String mobile;
    public String hospitalName;
    public Double amount;
    public String payStatus;
    public String payStatusName;
    public InvoiceInfoDTO invoiceInfo;
}
