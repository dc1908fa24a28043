/*
 * Holds the product id chosen for a membership-fee order, set through its one setter.
 */
package com.calvera.membership.data.model.command;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * 入会缴费订单
 */
public class CreateApplyMemberOrderCommand extends BaseCommand {

    public String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
