package component.service.pay;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;

/**
 * Starts the pay screen for an order and reads the result it returns.
 */
public interface PayLauncher {

    void startPayForFragment(Fragment fragment, SingleBusinessOrderDTO order, int requestCode);

    void startPayForActivity(Activity activity, SingleBusinessOrderDTO order, int requestCode);

    void parsePayResult(Intent data, PayCallback callback);

    interface PayCallback {
        void onSuccess();

        void cancel();

        void onFailure(String message);
    }
}
