/*
 * A dialog button listener whose click only dismisses the dialog it belongs to, so no request is
 * sent and nothing on the settings screen changes.
 */
package shared.base.setting.listener;

import android.content.DialogInterface;

import com.calvera.setting.ui.CommonAccountSettingActivity;

/**
 * 取消 of the WeChat unbind dialog: the binding stays.
 */
public class BindCancelListener implements DialogInterface.OnClickListener {

    public final CommonAccountSettingActivity activity;

    public BindCancelListener(CommonAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
