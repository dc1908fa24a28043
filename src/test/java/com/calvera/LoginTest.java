/*
 * Drives the login and password-change screens against the stub server and checks which user
 * ApiClient holds. Each test starts the server and resets Screens afterwards, and every login
 * screen opened through openLogin is also checked for FLAG_SECURE. The cases cover a wrong then a
 * right password, the login surviving a client restart, a password change that first rejects a
 * wrong old password, a session lost when the server restarts, and a logged-out user routed to a
 * screen that needs login.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.shared.base.net.ApiClient;
import com.calvera.user.ui.common.LoginActivity;
import com.calvera.user.ui.common.PasswordModifyActivity;
import router.FragmentRouter;
import stubs.server.StubServer;
import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /**
     * Reaches the login screen by its route, so each test sees the Activity the app itself would
     * start.
     */
    private static LoginActivity openLogin() {
        FragmentRouter.build("calvera://biz/user/login").start(RuntimeEnvironment.getApplication());
        LoginActivity activity = (LoginActivity) Screens.followStarted();
        // the login screen can't be recorded, logged in or not
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        return activity;
    }

    /**
     * Sets both fields and taps 登录; the outcome (toast, finish, logged-in user) is left for the
     * caller to check.
     */
    private static void login(LoginActivity activity, String account, String password) {
        activity.accountEdit.setText(account);
        activity.passwordEdit.setText(password);
        Screens.click("登录");
    }

    @Test
    public void wrongPasswordShowsServerMessageAndRightOneLogsInAcrossRestart() throws Exception {
        LoginActivity activity = openLogin();
        assertEquals("登录", activity.getTitle().toString());
        login(activity, "doctor", "wrong");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected login must leave no user in ApiClient.
        assertNull(ApiClient.getInstance().getLoginUser());

        login(activity, "doctor", "123456");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("doctor", ApiClient.getInstance().getLoginUser().getUserType());

        // a new process: the client starts again and the user is still logged in
        Screens.reset();
        // Calling init() again with the app's API URL and login route, as a fresh start would,
        // must still yield user u1 from the login made above.
        ApiClient.getInstance().init(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getString(com.calvera.hebys.R.string.app_api), "hebys", "hebys-android",
                "calvera://biz/user/login", false);
        assertEquals("u1", ApiClient.getInstance().getLoginUser().getId());
    }

    @Test
    public void passwordChangeChecksTheOldPassword() {
        login(openLogin(), "member", "123456");
        FragmentRouter.build("calvera://biz/user/password/modify").start(RuntimeEnvironment.getApplication());
        PasswordModifyActivity modify = (PasswordModifyActivity) Screens.followStarted();
        assertEquals("修改密码", modify.getTitle().toString());
        // The wrong old password goes first; the new password stays in its field for the second
        // tap.
        modify.oldPasswordEdit.setText("nope00");
        modify.newPasswordEdit.setText("654321");
        Screens.click("确定");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        modify.oldPasswordEdit.setText("123456");
        Screens.click("确定");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Logging out and back in proves the change reached the server: 123456 now fails, and
        // 654321 gives user u2.
        ApiClient.getInstance().logout();
        LoginActivity again = openLogin();
        login(again, "member", "123456");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        login(again, "member", "654321");
        assertEquals("u2", ApiClient.getInstance().getLoginUser().getId());
    }

    @Test
    public void sessionTheServerForgotLogsOutToTheLoginScreen() throws Exception {
        login(openLogin(), "doctor", "123456");
        // Restarting the stub server drops the session it knew, while the client still holds its
        // login.
        StubServer.stop();
        Screens.startServer();
        // Any request that needs a session will do; both callbacks are empty because the checks
        // are on ApiClient and on the next started Activity, not on the response.
        PostEngine.requestObject("user/password/modify", new HashMap<String, String>(), new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
            }

            @Override
            public void onFailed(JSONResultO result) {
            }
        });
        Screens.idle();
        assertNull(ApiClient.getInstance().getLoginUser());
        // getNextStartedActivity() reads the application's queue of started intents, so this sees
        // the login screen that the logout started.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // No login happens first, so the screen is opened by a logged-out user.
        FragmentRouter.build("calvera://biz/user/password/modify").start(RuntimeEnvironment.getApplication());
        Activity modify = Screens.followStarted();
        assertTrue(modify.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
