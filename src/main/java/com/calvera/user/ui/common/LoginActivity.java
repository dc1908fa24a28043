/*
 * Login screen: it reads the account and password, checks that both are filled in, and posts them
 * to "user/login". On success it hands the returned User to ApiClient and finishes with RESULT_OK.
 * On failure it shows the server's message and stays open.
 */
package com.calvera.user.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import app.core.base.util.json.JsonUtils;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.baseresource.R;
import com.calvera.baseresource.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with account and password; the user stays logged in until logging out.
 */
public class LoginActivity extends BaseActivity {

    public EditText accountEdit;
    public EditText passwordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_login);
        setTitleText("登录");
        setBackIcon();
        accountEdit = findViewById(R.id.user_login_account);
        passwordEdit = findViewById(R.id.user_login_password);
        findViewById(R.id.user_login_submit).setOnClickListener(v -> login());
    }

    public void login() {
        // Only the account is trimmed; any spaces in the password are sent as typed.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // With either field empty, no request is sent and the screen only shows a hint.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showToast("请输入账号和密码");
            return;
        }
        Map<String, String> command = new HashMap<>();
        command.put("account", account);
        command.put("password", password);
        // The loading indicator is dismissed in both callbacks, so it always closes whatever the
        // answer.
        showLoading();
        PostEngine.requestObject("user/login", command, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                dismissLoading();
                // The answer's object is parsed as a User and given to ApiClient before RESULT_OK,
                // so the caller sees the login already in place when it handles the result.
                ApiClient.getInstance().login(result.getObject(User.class));
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(JSONResultO result) {
                dismissLoading();
                showToast(result.getMessage());
            }
        });
    }
}
