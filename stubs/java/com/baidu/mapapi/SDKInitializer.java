/*
 * Stand-in for the Baidu map and location SDK, which no registry serves (README, "Stand-ins"):
 * only the members that this app calls. There is no location service here.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
