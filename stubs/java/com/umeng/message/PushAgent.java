/*
 * Stand-in for the Umeng SDK, which no registry serves (README, "Stand-ins"): only the members
 * that this app calls. There is no push or analytics service here.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public String resourcePackageName;
    public int notificationPlaySound;
    public String notificationChannelName;
    public UmengMessageHandler messageHandler;
    public UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    /** Never registered here: always empty. */
    public String getRegistrationId() {
        return "";
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setNotificationChannelName(String name) {
        notificationChannelName = name;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** There is no push service to register with: the callback hears that at once. */
    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push service (stand-in)");
    }
}
