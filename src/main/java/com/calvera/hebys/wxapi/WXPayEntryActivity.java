/*
 * Receives WeChat's callback after a payment and passes the result code and text on to
 * NativePayActivity. onCreate hands the incoming intent to the WeChat API with this activity as
 * the handler and then finishes; onResp starts the pay screen with the answer, and onReq ignores
 * requests.
 */
package com.calvera.hebys.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calvera.cmpt.pay.R;
import com.calvera.cmpt.pay.ui.NativePayActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat comes back after a pay (it must sit in <package>.wxapi): hands WeChat's answer on
 * to the pay screen that asked, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the pay module's string resource.
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.pay_wx_app_id));
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent(this, NativePayActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing NativePayActivity forward and drops the
        // activities above it, so that instance gets the extras as a new intent instead of a
        // second copy opening.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(NativePayActivity.EXTRA_WX_ERR_CODE, resp.errCode);
        intent.putExtra(NativePayActivity.EXTRA_WX_ERR_STR, resp.errStr);
        startActivity(intent);
    }
}
