/*
 * Posts the installed app's version name to common/checkVersion and toasts the answer on the
 * activity it was built with. A successful reply is read as a JSON object: its hasNewVersion flag
 * chooses between a long toast naming latestVersion and a short toast saying the app is current. A
 * failed request toasts the server's message instead, and nothing else on the screen changes.
 */
package shared.base.setting.listener;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.dialog.popup.AlertPopup;
import lib.core.base.utils.ToastUtils;
import shared.base.core.utils.AppUtils;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 检测新版本: sends the app's version to the server, which answers with the newest one, and tells
 * the user whether there is a newer version.
 */
public class CheckUpdateListener implements AlertPopup.ButtonClickListener {

    public final Activity activity;

    public CheckUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        Map<String, String> command = new HashMap<>();
        // The version name is read from the activity on each click, so the request carries the
        // running build's value.
        command.put("version", AppUtils.getAppVersionName(activity));
        PostEngine.requestObject("common/checkVersion", command, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                JsonObject answer = result.getObject(JsonObject.class);
                if (answer.get("hasNewVersion").getAsBoolean()) {
                    ToastUtils.show(activity, "发现新版本:" + answer.get("latestVersion").getAsString(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.show(activity, "当前已是最新版本", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailed(JSONResultO result) {
                ToastUtils.show(activity, result.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }
}
