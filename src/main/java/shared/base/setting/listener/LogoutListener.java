/*
 * Handles the confirm click of the logout dialog by posting an empty command to user/logout, and
 * changes local state only once the server reports success. On success the client's session is
 * cleared first, then a toast is shown and the activity rebuilds its views, so initViews runs
 * after the logout. On failure the session is kept and the server's message is shown.
 */
package shared.base.setting.listener;

import android.content.DialogInterface;

import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.setting.ui.CommonAccountSettingActivity;

/**
 * 确定 of the logout dialog: ends the session on the server, then here, then the settings screen
 * shows the logged-out rows.
 */
public class LogoutListener implements DialogInterface.OnClickListener {

    public final CommonAccountSettingActivity activity;

    public LogoutListener(CommonAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PostEngine.requestObject("user/logout", new BaseCommand(), new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                ApiClient.getInstance().logout();
                CommonAccountSettingActivity.showToast(activity, "已退出登录");
                activity.initViews();
            }

            @Override
            public void onFailed(JSONResultO result) {
                CommonAccountSettingActivity.showMessage(activity, result.getMessage());
            }
        });
    }
}
