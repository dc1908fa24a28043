/*
 * Stand-in for the Umeng SDK, which no registry serves (README, "Stand-ins"): only the members
 * that this app calls. There is no push or analytics service here.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
