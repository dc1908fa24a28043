/*
 * Password change screen: it sends the old and new password to "user/password/modify". If either
 * is empty, it only shows a hint. On success it shows a confirmation and closes. On failure it
 * shows the server's message and stays open so the user can try again.
 */
package com.calvera.user.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baseresource.R;
import com.calvera.baseresource.base.BaseUserLoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the logged-in user's password: the old one, then the new one.
 */
public class PasswordModifyActivity extends BaseUserLoginActivity {

    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_password_modify);
        setTitleText("修改密码");
        setBackIcon();
        oldPasswordEdit = findViewById(R.id.user_password_old);
        newPasswordEdit = findViewById(R.id.user_password_new);
        findViewById(R.id.user_password_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // Neither password is trimmed; both are sent exactly as typed.
        String oldPassword = oldPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            showToast("请输入原密码和新密码");
            return;
        }
        Map<String, String> command = new HashMap<>();
        command.put("oldPassword", oldPassword);
        command.put("newPassword", newPassword);
        // No loading indicator is shown here, so the form stays usable while the request is in
        // flight.
        PostEngine.requestObject("user/password/modify", command, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                showToast("密码修改成功");
                finish();
            }

            @Override
            public void onFailed(JSONResultO result) {
                // The screen stays open with what the user typed, so they can correct it and
                // submit again.
                showToast(result.getMessage());
            }
        });
    }
}
