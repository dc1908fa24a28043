/*
 * Stand-in for the Umeng SDK, which no registry serves (README, "Stand-ins"): only the members
 * that this app calls. There is no push or analytics service here.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
