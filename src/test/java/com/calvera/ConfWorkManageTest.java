package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.shared.base.net.ApiClient;
import com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerFragment;
import com.calvera.user.ui.common.LoginActivity;
import router.FragmentRequest;
import router.FragmentRouter;

/** Work-conference management (issue 5, job 7), logged in as the conference's manager. */
@RunWith(RobolectricTestRunner.class)
public class ConfWorkManageTest {

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /** Logs in as the program does, through the login screen. */
    private static void login(String account) {
        FragmentRouter.build("calvera://biz/user/login").start(RuntimeEnvironment.getApplication());
        LoginActivity activity = (LoginActivity) Screens.followStarted();
        activity.accountEdit.setText(account);
        activity.passwordEdit.setText("123456");
        Screens.click("登录");
        assertNotNull(ApiClient.getInstance().getLoginUser());
    }

    /** Management of a conference, as the detail screen opens it. */
    private static Activity openManagement(String workConferenceId) {
        FragmentRequest request = FragmentRouter.build(ConfWorkManagerFragment.class.getCanonicalName());
        request.extras.putString("workConferenceId", workConferenceId);
        request.start(RuntimeEnvironment.getApplication());
        return Screens.followStarted();
    }

    @Test
    public void managementShowsTheConferenceAndItsCounts() {
        login("doctor");
        openManagement("wc1");
        System.out.println(Screens.texts());
        assertNotNull(Screens.find("2026年度医院工作会议"));
        assertNotNull(Screens.find("4"));
    }
}
