package app.core.res.support;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvera.baseresource.base.BaseToolbarActivity;

/**
 * On an update broadcast the screen it holds loads its content again.
 */
public class UpdateReceiver extends BroadcastReceiver {

    public final Activity activity;

    public UpdateReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) activity).onRefresh2();
        }
    }
}
