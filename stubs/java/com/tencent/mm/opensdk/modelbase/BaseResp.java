/*
 * Stand-in for the WeChat open SDK (a payment service that can't be had here): WeChat's answer to
 * a request. Only what the app uses.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
