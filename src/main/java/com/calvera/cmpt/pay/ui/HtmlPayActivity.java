/*
 * Reads the order from the intent's JSON extra and sends its id and type to PayService.payPage. It
 * then shows the returned address in a JavaScript-enabled web view whose client checks each
 * navigation. The screen ends through finishWith in one of three ways: the page reaching its
 * result address, the back key, or a failed read or request, which ends as fail.
 */
package com.calvera.cmpt.pay.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.core.base.util.json.JsonUtils;
import app.shared.base.net.ApiClient;

import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.cmpt.pay.R;
import com.calvera.cmpt.pay.data.PayCommand;
import com.calvera.cmpt.pay.data.PayService;
import com.calvera.cmpt.pay.databinding.PayActivityHtmlPayBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The HTML pay screen: the order's pay page (its address from the server) in a web view. The
 * page ends by going to calvera://pay/result?pay_result=...&error_msg=..., which this screen
 * returns as the native one does.
 */
public class HtmlPayActivity extends BaseLogicActivity {

    public PayActivityHtmlPayBinding binding;
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_activity_html_pay);
        // When parsing gives null, the screen ends before the web view is set up, and no request
        // is made.
        SingleBusinessOrderDTO order = JsonUtils.fromJson(getIntent().getStringExtra("payment_order_data"), SingleBusinessOrderDTO.class);
        if (order == null) {
            finishWith("fail", "获取支付数据失败");
            return;
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if ("calvera".equals(uri.getScheme()) && "pay".equals(uri.getHost())) {
                    finishWith(uri.getQueryParameter("pay_result"), uri.getQueryParameter("error_msg"));
                    return true;
                }
                return false;
            }
        });
        PayService service = ApiClient.getInstance().getServiceFactory().create(PayService.class);
        showLoading();
        // No channel is passed, and the data of a successful answer is loaded as the page address.
        disposable = service.payPage(new PayCommand(order.getBusinessOrderId(), order.getBusinessOrderType(), null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.isSuccessful()) {
                        binding.webView.loadUrl(response.getData());
                    } else {
                        finishWith("fail", response.getMessage());
                    }
                }, error -> {
                    hideLoading();
                    finishWith("fail", error.getMessage());
                });
    }

    @Override
    public void onBackPressed() {
        // Back always ends as cancel, even while the page is still loading or a payment is under
        // way.
        finishWith("cancel", null);
    }

    public void finishWith(String payResult, String errorMsg) {
        Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        data.putExtra("error_msg", errorMsg);
        // The result code is always RESULT_OK; the outcome lives only in the pay_result and
        // error_msg extras.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        // disposable stays null when the order could not be read, hence the check. Disposing keeps
        // a late response from touching a destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
