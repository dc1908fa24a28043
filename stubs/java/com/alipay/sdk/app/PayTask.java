/*
 * Stand-in for the Alipay SDK's PayTask (a payment service that can't be had here), with only
 * what the app calls. It answers as Alipay does when the user leaves the cashier unpaid
 * (resultStatus 6001), unless a test's own call to setPays(true) has set it to pay (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean pays;

    /** Only tests call this. */
    public static void setPays(boolean pays) {
        PayTask.pays = pays;
    }

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (pays) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
