/*
 * Drives the native pay screen: it fills a BasePayVM from the order, lets PayChannelLoader set the
 * channels, and on the pay click branches by channel. The two third-party channels first fetch pay
 * parameters through prepay, then confirm with queryStatus once their SDK reports success. Alipay
 * does this in one Rx chain, WeChat across sendReq and a later onNewIntent. The account channels
 * go straight to pay. Each outcome ends in finishWith, except a balance or points refusal while
 * other channels remain.
 */
package com.calvera.cmpt.pay.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.core.base.util.json.JsonUtils;
import app.platform.core.data.response.ApiResponse;
import app.shared.base.net.ApiClient;

import com.alipay.sdk.app.PayTask;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.baseresource.common.pay.model.PayAlertDTO;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.cmpt.pay.R;
import com.calvera.cmpt.pay.data.PayCommand;
import com.calvera.cmpt.pay.data.PayService;
import com.calvera.cmpt.pay.databinding.PayActivityBasePayBinding;
import com.calvera.cmpt.pay.vm.BasePayVM;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import pay.channel.PayChannelLoader;

/**
 * The native pay screen: the order (extra payment_order_data, JSON) with its amount and remark,
 * the channels that the server's pay rules and the order allow, and pay through the chosen one:
 * Alipay and WeChat through their SDKs with the server's pay parameters, balance, points and
 * offline through the server. It returns pay_result (success / cancel / fail) and error_msg.
 */
public class NativePayActivity extends BaseLogicActivity implements BasePayVM.PayListener {

    /** WeChat's answer, handed on by the app's WXPayEntryActivity. */
    public static final String EXTRA_WX_ERR_CODE = "wx_pay_err_code";
    /**
     * Together with EXTRA_WX_ERR_CODE, these are the keys onNewIntent reads; the presence of the
     * code key marks an intent as a WeChat answer.
     */
    public static final String EXTRA_WX_ERR_STR = "wx_pay_err_str";

    public PayActivityBasePayBinding binding;
    public final BasePayVM payVM = new BasePayVM();
    public SingleBusinessOrderDTO order;
    private PayService service;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pay_activity_base_pay);
        binding.setLifecycleOwner(this);
        // Model and listener go on the binding before the order is read, so the screen is bound
        // even when it ends at once on a missing order.
        binding.setModel(payVM);
        binding.setListener(this);
        order = JsonUtils.fromJson(getIntent().getStringExtra("payment_order_data"), SingleBusinessOrderDTO.class);
        if (order == null) {
            finishWith("fail", "获取支付数据失败");
            return;
        }
        // Locale.CHINA fixes the decimal point; an amount of 12.5 shows as ¥12.50.
        payVM.amount.set(String.format(Locale.CHINA, "¥%.2f", order.getAmount()));
        payVM.remark.set(order.getRemark());
        service = ApiClient.getInstance().getServiceFactory().create(PayService.class);
        showLoading();
        // The subscription goes into disposables so that onDestroy can cancel it; on success only
        // the loading indicator is hidden.
        disposables.add(new PayChannelLoader(service).load(payVM, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vm -> hideLoading(), error -> {
                    hideLoading();
                    // no channel to pay with: the pay ends with the reason
                    showToast(error.getMessage());
                    finishWith("fail", error.getMessage());
                }));
    }

    @Override
    public void onChannelClick(BasePayVM vm, String channel) {
        // Setting the field makes the binding check this row and uncheck the others.
        vm.selectedChannel.set(channel);
    }

    @Override
    public void onPayClick(BasePayVM vm) {
        String channel = vm.selectedChannel.get();
        // Null means no channel has been chosen or loaded, so the click does nothing and no
        // loading is shown.
        if (channel == null) {
            return;
        }
        PayCommand command = new PayCommand(order.getBusinessOrderId(), order.getBusinessOrderType(), channel);
        showLoading();
        if ("alipay".equals(channel)) {
            // Both maps run on the io scheduler set by subscribeOn, so the blocking payV2 call
            // with the server's orderInfo stays off the main thread. A refused prepay throws in
            // data and reaches onPayError.
            disposables.add(service.prepay(command)
                    .map(NativePayActivity::data)
                    .map(params -> new PayTask(this).payV2(params.get("orderInfo"), true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAlipayResult, this::onPayError));
        } else if ("wxpay".equals(channel)) {
            // Loading is hidden once the request goes to WeChat; its answer arrives later through
            // onNewIntent.
            disposables.add(service.prepay(command)
                    .map(NativePayActivity::data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::sendWxPay, this::onPayError));
        } else {
            // balance, marks and offlinePay are paid by the server alone, so success ends the
            // screen without a status check.
            disposables.add(service.pay(command)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        hideLoading();
                        if (response.isSuccessful()) {
                            finishWith("success", null);
                        } else {
                            onAccountPayRefused(channel, response.getMessage());
                        }
                    }, this::onPayError));
        }
    }

    private void onAlipayResult(Map<String, String> result) {
        hideLoading();
        String status = result.get("resultStatus");
        // 9000 goes on to the server check, 6001 ends as cancel, and any other status fails with
        // the SDK's memo.
        if ("9000".equals(status)) {
            confirmPaid();
        } else if ("6001".equals(status)) {
            finishWith("cancel", null);
        } else {
            finishWith("fail", result.get("memo"));
        }
    }

    private void sendWxPay(Map<String, String> params) {
        hideLoading();
        // The same string resource serves as the app id for both creating and registering the API;
        // the request's own appId comes from the server.
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.pay_wx_app_id));
        api.registerApp(getString(R.string.pay_wx_app_id));
        PayReq req = new PayReq();
        // Each field is read by its key from the prepay map, so a missing key leaves that field
        // null.
        req.appId = params.get("appId");
        req.partnerId = params.get("partnerId");
        req.prepayId = params.get("prepayId");
        req.nonceStr = params.get("nonceStr");
        req.timeStamp = params.get("timeStamp");
        req.packageValue = params.get("packageValue");
        req.sign = params.get("sign");
        api.sendReq(req);
    }

    /** WeChat's answer comes back here through WXPayEntryActivity. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!intent.hasExtra(EXTRA_WX_ERR_CODE)) {
            return;
        }
        // A missing code reads as ERR_COMM and so ends as fail. ERR_OK goes on to the server
        // check, and ERR_USER_CANCEL ends as cancel.
        int errCode = intent.getIntExtra(EXTRA_WX_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            confirmPaid();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            finishWith("cancel", null);
        } else {
            finishWith("fail", intent.getStringExtra(EXTRA_WX_ERR_STR));
        }
    }

    /** A third-party channel said paid: the server, which hears from the channel, has the last word. */
    private void confirmPaid() {
        showLoading();
        // The query carries the chosen channel, which is still set from the pay click; only the
        // status "paid" ends as success.
        disposables.add(service.queryStatus(new PayCommand(order.getBusinessOrderId(), order.getBusinessOrderType(), payVM.selectedChannel.get()))
                .map(NativePayActivity::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    hideLoading();
                    if ("paid".equals(status)) {
                        finishWith("success", null);
                    } else {
                        finishWith("fail", "订单未支付");
                    }
                }, this::onPayError));
    }

    /**
     * Balance or points that don't cover the amount: the order's alert says so, and the user can
     * pick another channel if there is one. Any other refusal ends the pay.
     */
    private void onAccountPayRefused(String channel, String message) {
        PayAlertDTO alert = "balance".equals(channel) ? order.getBalanceAlert()
                : "marks".equals(channel) ? order.getPointAlert() : null;
        if (alert == null) {
            finishWith("fail", message);
        } else if (payVM.getPayChannels().size() > 1) {
            showToast(alert.getOtherChannelMsg());
        } else {
            showToast(alert.getOnlyChannelMsg());
            finishWith("fail", message);
        }
    }

    private void onPayError(Throwable error) {
        hideLoading();
        // Network errors, refused prepay or query answers and exceptions thrown inside the chains
        // all land here and end as fail with the throwable's message.
        finishWith("fail", error.getMessage());
    }

    /**
     * Unwraps a response inside a chain. A refused response becomes a DataException carrying the
     * server's message, which Rx passes to the subscriber's error handler.
     */
    private static <T> T data(ApiResponse<T> response) throws DataException {
        if (!response.isSuccessful()) {
            throw new DataException(response.getMessage());
        }
        return response.getData();
    }

    @Override
    public void onBackPressed() {
        // Back always ends as cancel, even while a request or SDK call is still pending.
        finishWith("cancel", null);
    }

    public void finishWith(String payResult, String errorMsg) {
        Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        data.putExtra("error_msg", errorMsg);
        // The result code is always RESULT_OK; callers read pay_result and error_msg.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancels every pending request, so no answer reaches a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }
}
