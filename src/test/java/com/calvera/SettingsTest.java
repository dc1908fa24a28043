package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.oa.common.util.ScreenMetrics;
import app.shared.base.net.ApiClient;
import com.calvera.baseresource.common.html.HtmlActivity;
import com.calvera.setting.ui.AboutUsActivity;
import com.calvera.setting.ui.AccountSettingActivity;
import com.calvera.setting.ui.ShareAppActivity;
import com.calvera.user.ui.common.LoginActivity;
import com.calvera.user.ui.common.PasswordModifyActivity;
import router.FragmentRouter;
import stubs.server.StubServer;

/** The settings screen (calvera://biz/setting/account): each row against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // A static field, cleared alongside the singletons that Screens.reset forgets.
        ScreenMetrics.config = null;
        Screens.reset();
    }

    /**
     * The route only records a start intent; followStarted builds that screen, and the cast fails
     * if the route started any other screen.
     */
    private static AccountSettingActivity openSettings() {
        FragmentRouter.build("calvera://biz/setting/account").start(RuntimeEnvironment.getApplication());
        return (AccountSettingActivity) Screens.followStarted();
    }

    /** Taps the row that shows this text (the row, as a finger on its title would). */
    private static Activity tap(String text) {
        // Screens.find searches from the topmost window down. The loop then climbs to the first
        // clickable ancestor, so pressing a row's title reaches the row's own click listener.
        View view = Screens.find(text);
        assertNotNull("nothing on screen says " + text + ":\n" + Screens.texts(), view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
        // Null when the press started no screen, so the instanceof checks in the tests fail rather
        // than throw.
        return Screens.followStarted();
    }

    @Test
    public void loggedOutShowsLoginRowThatRoutesToLogin() {
        openSettings();
        // Without a login user, neither the password row nor the logout row is on screen.
        assertNull(Screens.find("修改密码"));
        assertNull(Screens.find("退出当前账号"));
        assertTrue(tap("登录") instanceof LoginActivity);
    }

    @Test
    public void loggedInRowsOpenTheirScreens() throws Exception {
        // Privacy agreement is set and the looper run before logging in.
        ApiClient.getInstance().setPrivacyAgreed(true);
        Screens.idle();
        Screens.login("doctor");
        AccountSettingActivity settings = openSettings();

        // No screen opened here is finished, so they stack up; each later tap finds its text in
        // the newest window that shows it.
        AboutUsActivity about = (AboutUsActivity) tap("关于我们");
        assertTrue(about.protocolView.getText().toString().startsWith("本应用为医务人员与会员提供移动办公服务"));
        assertNotNull(Screens.find("Copyright©2020-2026"));

        HtmlActivity agreement = (HtmlActivity) tap("服务协议");
        assertEquals("http://www.vendor-site.example/appAgreement/hebys/服务协议.html", agreement.url);
        HtmlActivity privacy = (HtmlActivity) tap("隐私政策");
        assertEquals("http://www.vendor-site.example/appAgreement/hebys/隐私政策.html", privacy.url);

        HtmlActivity help = (HtmlActivity) tap("使用说明");
        // The help screen receives its text from the settings module's string resource, through
        // the "content" extra.
        assertEquals(settings.getString(com.calvera.setting.R.string.setting_help_guide),
                help.getIntent().getStringExtra("content"));

        // the QR code holds the share address from the server's configuration
        ShareAppActivity share = (ShareAppActivity) tap("分享应用");
        Bitmap code = ((BitmapDrawable) share.codeImage.getDrawable()).getBitmap();
        assertEquals(500, code.getWidth());
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("http://127.0.0.1:18080/share", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        assertTrue(tap("修改密码") instanceof PasswordModifyActivity);
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws IOException {
        // 2048 + 1024 = 3072 bytes, shown as 3.00KB; the file under images/ counts too, so the
        // size includes subfolders.
        File cacheDir = ApiClient.getInstance().cacheManager.cacheDir;
        write(new File(cacheDir, "page.html"), 2048);
        write(new File(cacheDir, "images/a.jpg"), 1024);
        AccountSettingActivity settings = openSettings();
        assertEquals("(共3.00KB)", settings.cleanSizeText.getText().toString());

        // Afterwards the folder must list nothing at all, so the images/ subfolder has to go as
        // well as the files.
        tap("清除缓存");
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("(共0B)", settings.cleanSizeText.getText().toString());
        assertEquals(0, cacheDir.listFiles().length);
    }

    /**
     * Writes `size` zero bytes, creating missing parent folders first, so nested paths such as
     * images/a.jpg work.
     */
    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void versionPopupAsksTheServerForTheNewestVersion() {
        openSettings();
        tap("版本信息");
        assertNotNull(Screens.find("版本名称:1.0.0"));
        Screens.click("检测新版本");
        assertEquals("发现新版本:1.1.0", ShadowToast.getTextOfLatestToast());

        String latest = server.data.get("latestVersion").getAsString();
        server.data.addProperty("latestVersion", "1.0.0");
        try {
            tap("版本信息");
            Screens.click("检测新版本");
            assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        } finally {
            server.data.addProperty("latestVersion", latest);
        }
    }

    @Test
    public void logoutAfterConfirmLeavesTheLoggedOutState() {
        Screens.login("doctor");
        openSettings();
        // Cancelling the confirm dialog must leave the login user in place; only the second
        // attempt, confirmed, logs out.
        tap("退出当前账号");
        Screens.click("取消");
        assertNotNull(ApiClient.getInstance().getLoginUser());

        tap("退出当前账号");
        Screens.click("确定");
        assertNull(ApiClient.getInstance().getLoginUser());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(Screens.find("登录"));
        assertNull(Screens.find("修改密码"));
        // Besides the cleared user, the login-state LiveData must read false, and the screen must
        // fall back to showing its login row.
        assertFalse(ApiClient.getInstance().getLoginState().getValue());
    }
}
