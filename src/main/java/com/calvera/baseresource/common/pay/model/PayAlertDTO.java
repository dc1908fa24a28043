package com.calvera.baseresource.common.pay.model;

import java.io.Serializable;

/**
 * What the pay screen says when a channel (balance, points) doesn't cover the amount: one text
 * when it is the only channel, another when the user can pick a different one.
 */
public class PayAlertDTO implements Serializable {
    private String onlyChannelMsg;
    private String otherChannelMsg;

    public static PayAlertDTO msg(String onlyChannelMsg, String otherChannelMsg) {
        PayAlertDTO alert = new PayAlertDTO();
        alert.onlyChannelMsg = onlyChannelMsg;
        alert.otherChannelMsg = otherChannelMsg;
        return alert;
    }

    public String getOnlyChannelMsg() {
        return onlyChannelMsg;
    }

    public String getOtherChannelMsg() {
        return otherChannelMsg;
    }
}
