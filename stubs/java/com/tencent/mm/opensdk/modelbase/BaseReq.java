/*
 * Stand-in for the WeChat open SDK (a payment service that can't be had here): a request to
 * WeChat. Only what the app uses.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
