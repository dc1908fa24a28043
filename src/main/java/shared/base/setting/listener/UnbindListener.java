/*
 * Handles the confirm click of the unbind dialog by posting an empty command to user/wx/unbind. On
 * success it updates the cached login user before it refreshes the screen's bind row. On failure
 * nothing local changes and the server's message is shown.
 */
package shared.base.setting.listener;

import android.content.DialogInterface;

import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.setting.ui.CommonAccountSettingActivity;

/**
 * 确定 of the WeChat unbind dialog: the server unbinds the account, the logged-in user's data
 * follows and the row shows 未绑定.
 */
public class UnbindListener implements DialogInterface.OnClickListener {

    public final CommonAccountSettingActivity activity;

    public UnbindListener(CommonAccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PostEngine.requestObject("user/wx/unbind", new BaseCommand(), new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                User user = ApiClient.getInstance().getLoginUser();
                // With no logged-in user there is no cached user to edit, so only the toast and
                // the row refresh run.
                if (user != null) {
                    user.wxBound = false;
                    // The edited user is passed back to the client through login, and this happens
                    // before the toast and the bind row refresh run.
                    ApiClient.getInstance().login(user);
                }
                CommonAccountSettingActivity.showToast(activity, "解绑成功");
                activity.updateBindState();
            }

            @Override
            public void onFailed(JSONResultO result) {
                CommonAccountSettingActivity.showMessage(activity, result.getMessage());
            }
        });
    }
}
