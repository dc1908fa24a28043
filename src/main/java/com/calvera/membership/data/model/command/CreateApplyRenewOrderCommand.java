/*
 * Request body for a renewal order that adds only the chosen payment period's id to whatever
 * BaseCommand carries.
 */
package com.calvera.membership.data.model.command;

import com.calvera.baselibrary.model.common.BaseCommand;

public class CreateApplyRenewOrderCommand extends BaseCommand {

    public String paymentPeriodId;

    public String getPaymentPeriodId() {
        return paymentPeriodId;
    }

    public void setPaymentPeriodId(String paymentPeriodId) {
        this.paymentPeriodId = paymentPeriodId;
    }
}
