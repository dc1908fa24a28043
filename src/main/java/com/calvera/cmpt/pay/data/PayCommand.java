package com.calvera.cmpt.pay.data;

/**
 * An order and the channel it is paid through.
 */
public class PayCommand {
    public String businessOrderId;
    public String businessOrderType;
    public String payChannel;

    public PayCommand(String businessOrderId, String businessOrderType, String payChannel) {
        this.businessOrderId = businessOrderId;
        this.businessOrderType = businessOrderType;
        this.payChannel = payChannel;
    }
}
