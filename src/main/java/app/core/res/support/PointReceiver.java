package app.core.res.support;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvera.baseresource.base.BaseLogicActivity;

/**
 * When the user's points change, the screen it holds reads the login user again.
 */
public class PointReceiver extends BroadcastReceiver {

    public final Activity activity;

    public PointReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity instanceof BaseLogicActivity) {
            ((BaseLogicActivity) activity).getCurrentUser();
        }
    }
}
