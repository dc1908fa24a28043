/*
 * Stand-in for the Baidu map and location SDK, which no registry serves (README, "Stand-ins"):
 * only the members that this app calls. There is no location service here.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
