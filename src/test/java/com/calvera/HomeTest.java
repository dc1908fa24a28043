/*
 * Walks the app from its start screen to home, then on to settings and login, using the shared
 * Screens helpers, with the stub server started before each test and everything reset after. Home
 * must show each seeded entry. Settings, reached while logged out, offers 登录. From the login
 * screen, 会议管理 opens a screen whose entry_data extra is a MainEntry in JSON.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.base.util.json.JsonUtils;
import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.home.ui.HomeActivity;
import com.calvera.setting.ui.AccountSettingActivity;
import com.calvera.user.ui.common.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
        // Granted before any screen runs, as if the user allowed storage when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    @Test
    public void homeListsTheSeededEntriesAndSettingsLeadsALoggedOutUserToLogin() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.idle();
        // Tapping 同意 on the start screen is what starts HomeActivity, which followStarted() then
        // returns.
        Screens.click("同意");
        Activity home = Screens.followStarted();
        assertEquals(HomeActivity.class, home.getClass());
        for (String entry : new String[]{"学术会议", "工作会议", "收发文", "会员", "设置"}) {
            assertNotNull(entry, Screens.find(entry));
        }

        Screens.click("设置");
        assertEquals(AccountSettingActivity.class, Screens.followStarted().getClass());
        Screens.click("登录");
        assertEquals(LoginActivity.class, Screens.followStarted().getClass());

        Screens.click("会议管理");
        Activity manager = Screens.followStarted();
        // The entry travels as a JSON string extra, so it is parsed back into a MainEntry to read
        // its name.
        assertEquals("会议管理", JsonUtils.fromJson(manager.getIntent().getStringExtra("entry_data"), MainEntry.class).name);
    }
}
