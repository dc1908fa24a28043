/*
 * Stand-in for the Umeng SDK, which no registry serves (README, "Stand-ins"): only the members
 * that this app calls. There is no push or analytics service here.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    /** No icon of the message's own: -1. */
    public int getSmallIconId(Context context, UMessage message) {
        return -1;
    }

    public void handleMessage(Context context, UMessage message) {
        dealWithNotificationMessage(context, message);
    }
}
