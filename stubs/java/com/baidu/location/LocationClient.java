/*
 * Stand-in for the Baidu map and location SDK, which no registry serves (README, "Stand-ins"):
 * only the members that this app calls. There is no location service here.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }
}
