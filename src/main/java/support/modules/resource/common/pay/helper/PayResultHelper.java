/*
 * Static wrappers over the PayNavigator instance. The two startPay overloads open the pay screen
 * for an order from an activity or from a fragment, using the caller's request code.
 * handlePayResult reads the Intent that comes back, and its adapter turns the launcher's
 * onSuccess, cancel and onFailure into this module's onSuccess, onCancel and onFailed with the
 * message.
 */
package support.modules.resource.common.pay.helper;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;

import component.service.pay.PayLauncher;
import pay.navigation.PayNavigator;
import support.modules.resource.common.pay.PayCallback;

/**
 * Starts the pay screen for an order and hands its result on, through the one pay launcher.
 */
public final class PayResultHelper {

    private PayResultHelper() {
    }

    public static void startPay(Activity activity, SingleBusinessOrderDTO order, int requestCode) {
        PayNavigator.instance.startPayForActivity(activity, order, requestCode);
    }

    public static void startPay(Fragment fragment, SingleBusinessOrderDTO order, int requestCode) {
        PayNavigator.instance.startPayForFragment(fragment, order, requestCode);
    }

    public static void handlePayResult(Intent data, final PayCallback callback) {
        PayNavigator.instance.parsePayResult(data, new PayLauncher.PayCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void cancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(String message) {
                callback.onFailed(message);
            }
        });
    }
}
