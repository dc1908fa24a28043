/*
 * Launches payment and reads its result. buildPayIntent picks the native or HTML pay activity from
 * the host app's package name and attaches the order as JSON. The two start methods launch that
 * Intent for a result, and parsePayResult maps the returned Intent onto the callback. instance is
 * a single shared PayLauncher.
 */
package pay.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;

import app.core.base.util.json.JsonUtils;
import component.service.pay.PayLauncher;

import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.cmpt.pay.ui.HtmlPayActivity;
import com.calvera.cmpt.pay.ui.NativePayActivity;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PayNavigator implements PayLauncher {

    public static final PayLauncher instance = new PayNavigator();

    /**
     * Whitelisted host apps use native pay, all others HTML pay.
     */
    public static Intent buildPayIntent(Context context, SingleBusinessOrderDTO order) {
        String hostAppPackage = context.getPackageName();
        // Only an exact match counts, so a package name that is a listed name plus a suffix gets
        // HTML pay.
        boolean isWhitedHostAppPackage = false;
        for (String string : PayAppWhitelist.allowedPackages) {
            if (string.equals(hostAppPackage)) {
                isWhitedHostAppPackage = true;
                break;
            }
        }

        Intent intent;
        if (isWhitedHostAppPackage) {
            intent = new Intent(context, NativePayActivity.class);
        } else {
            intent = new Intent(context, HtmlPayActivity.class);
        }
        intent.putExtra("payment_order_data", JsonUtils.toJson(order));

        return intent;
    }

    @Override
    public void startPayForFragment(Fragment fragment, SingleBusinessOrderDTO order, int requestCode) {
        // The fragment must be attached. A detached fragment's getContext returns null, and
        // buildPayIntent calls getPackageName on it.
        Intent intent = buildPayIntent(fragment.getContext(), order);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startPayForActivity(Activity activity, SingleBusinessOrderDTO order, int requestCode) {
        Intent intent = buildPayIntent(activity, order);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void parsePayResult(Intent data, PayLauncher.PayCallback callback) {
        // A null Intent, as when the launched activity finishes without setting a result, is
        // reported as a failure.
        if (data == null) {
            callback.onFailure("获取支付数据失败");
            return;
        }
        String payResult = data.getStringExtra("pay_result");
        // A result without pay_result is reported like an unrecognised one.
        switch (payResult == null ? "" : payResult) {
            case "success":
                callback.onSuccess();
                break;
            case "cancel":
                callback.cancel();
                break;
            case "fail":
                // error_msg is passed as is, so a fail result without it calls onFailure with
                // null.
                callback.onFailure(data.getStringExtra("error_msg"));
                break;
            default:
                // Any value other than the three above gets the generic order-status failure
                // message.
                callback.onFailure("获取订单状态失败");
                break;
        }
    }

}
