package shared.base.setting.listener;

import android.content.DialogInterface;

import com.calvera.setting.ui.CommonAccountSettingActivity;

/**
 * 取消 of the logout dialog: the user stays logged in.
 */
public class CancelListener implements DialogInterface.OnClickListener {

    public final CommonAccountSettingActivity activity;

    public CancelListener(CommonAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
