/*
 * Holds the running Application in a static field so any code can reach it through getInstance.
 * The field is set in both attachBaseContext and onCreate, so it is available from the earliest
 * callback. The class also keeps the screens registered through addActivity so that exit can
 * finish them together, and it carries public debug and new-message flags.
 */
package com.calvera.baselibrary.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's base: the one instance, the screens to close on exit and the new-message flag.
 */
public class BaseApplicationLib extends Application {

    private static BaseApplicationLib instance;

    public boolean isDebug;
    public boolean hasNewMessage;
    public final List<Activity> activities = new ArrayList<>();

    public static BaseApplicationLib getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Closes every added screen. */
    public void exit() {
        // Loops over a copy, so the list can change while screens finish without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
