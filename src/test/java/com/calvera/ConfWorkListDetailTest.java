/*
 * Opens the work-conference screens through the router and drives them by their visible texts. The
 * list test covers paging, refresh and search; the detail test covers the links and the sign-in
 * popup; the last test covers QR code and selfie sign-in. Started activities are checked by taking
 * the next started intent from the application shadow, which consumes it, so each check matches
 * exactly one tap. The list test adds eleven conferences to the server's data before opening the
 * list. Tests that open the detail log in as "doctor" first.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.conferencework.databinding.ActivityConfWorkDetailBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkMainListBinding;
import com.calvera.conferencework.ui.detail.ConfWorkDetailActivity;
import com.calvera.conferencework.ui.fragement.list.ConfWorkMainListFragment;
import com.calvera.conferencework.ui.main.ConfWorkMainActivity;
import com.calvera.user.ui.common.LoginActivity;
import router.FragmentRouter;
import stubs.server.StubServer;

/** Work conferences: the list, the detail, selfie sign-in and the QR code. */
@RunWith(RobolectricTestRunner.class)
public class ConfWorkListDetailTest {

    /**
     * Handle returned by startServer; its data JSON is edited before any screen loads it.
     */
    private StubServer server;

    /** Each test signs in and adds conferences: it starts from the seed and leaves it behind. */
    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        server = Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    /** The home entry's route. */
    private static ConfWorkMainActivity openList() {
        // Starts the route from the application context; followStarted then returns the activity
        // it launched.
        FragmentRouter.build("calvera://biz/conferencework/main").start(RuntimeEnvironment.getApplication());
        return (ConfWorkMainActivity) Screens.followStarted();
    }

    private static ConfWorkDetailActivity openDetail(String title) {
        // Goes through the list and taps the title, so the detail receives the id that the list
        // passes on.
        openList();
        Screens.click(title);
        return (ConfWorkDetailActivity) Screens.followStarted();
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Class name of the started component, with "/" and the fragment class appended when the
        // intent carries ContainerActivity.EXTRA_FRAGMENT, e.g. ContainerActivity's name followed
        // by "/…ConfWorkAccessoryFragment".
        return next.getComponent().getClassName() + (next.hasExtra(ContainerActivity.EXTRA_FRAGMENT)
                ? "/" + next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT) : "");
    }

    @Test
    public void listPagesRefreshesSearchesAndOpensTheDetail() {
        // eleven more conferences: fourteen, two pages of ten
        JsonArray conferences = server.data.getAsJsonArray("workConferences");
        for (int i = 1; i <= 11; i++) {
            // Deep copies of the third seed conference, each with its own id and title, bring the
            // total to 3 + 11 = 14.
            JsonObject copy = conferences.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", "extra" + i);
            copy.getAsJsonObject("baseInfo").addProperty("title", "科室例会第" + i + "期");
            conferences.add(copy);
        }
        ConfWorkMainActivity main = openList();
        ConfWorkMainListFragment list = (ConfWorkMainListFragment) main.fragments.get(0);
        FragmentConfWorkMainListBinding binding = (FragmentConfWorkMainListBinding) list.binding;
        // The first page holds 10; load-more adds the remaining 4 for 14; refresh goes back to the
        // first page of 10.
        assertEquals(10, list.adapter.getItemCount());
        binding.refreshLayout.autoLoadMore();
        Screens.idle();
        assertEquals(14, list.adapter.getItemCount());
        binding.refreshLayout.autoRefresh();
        Screens.idle();
        assertEquals(10, list.adapter.getItemCount());

        // The keyword goes into the activity's edit field, and tapping the search button reloads
        // the list filtered by it.
        main.keywordsEdit.setText("护理");
        Screens.click("搜索");
        assertEquals(1, list.adapter.getItemCount());
        assertNotNull(Screens.find("护理工作季度例会"));
        main.keywordsEdit.setText("无此会议");
        Screens.click("搜索");
        // A keyword that matches nothing leaves the adapter empty.
        assertEquals(0, list.adapter.getItemCount());

        // logged out, a tap goes to the login screen instead
        main.keywordsEdit.setText("年度");
        Screens.click("搜索");
        Screens.click("2026年度医院工作会议");
        // Without a login, the tap starts LoginActivity and finishes the list screen.
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(main.isFinishing());
        // Nothing else was started, so the detail did not open alongside the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Screens.login("doctor");
        ConfWorkDetailActivity detail = openDetail("2026年度医院工作会议");
        // After login, the detail's view model holds "wc1", the id carried by the tapped item.
        assertEquals("wc1", detail.viewModel.workConferenceId.getValue());
    }

    @Test
    public void detailShowsTheConferenceItsButtonsAndLinks() {
        // no id: nothing to show
        Activity none = Robolectric.buildActivity(ConfWorkDetailActivity.class).setup().get();
        assertEquals("未获取到id", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        Screens.login("doctor");
        ConfWorkDetailActivity detail = openDetail("2026年度医院工作会议");
        // Each string must appear somewhere on the detail screen, including three time ranges and
        // a date formatted from the seeded conference and its sign-in windows.
        for (String text : new String[]{"2026年度医院工作会议", "院办公室", "行政楼三楼第一会议室",
                "2026-12-20 01:00 至 2026-12-20 09:00", "2026-12-01", "会议附件(1)", "会议管理",
                "2026-12-20 00:00 至 2026-12-20 01:30", "2026-12-20 05:00 至 2026-12-20 06:00", "签到"}) {
            assertNotNull(text, Screens.find(text));
        }
        // Expanding the introduction sets introduceExpanded, and the label switches to the
        // collapse text.
        Screens.click("展开");
        assertTrue(detail.viewModel.introduceExpanded.get());
        assertNotNull(Screens.find("收起"));

        Screens.click("签到");
        assertNotNull(Screens.find("二维码签到"));
        assertNotNull(Screens.find("拍照签到"));
        // The popup offering the two sign-in modes is dismissed so the following taps reach the
        // detail itself.
        detail.signModePopup.dismiss();

        ActivityConfWorkDetailBinding binding = detail.binding;
        // Each link tap is followed by nextStarted, which consumes that intent before the next
        // tap.
        Screens.click("会议附件(1)");
        assertEquals(ContainerActivity.class.getName() + "/com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryFragment", nextStarted());
        Screens.click("会议管理");
        assertEquals(ContainerActivity.class.getName() + "/com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerFragment", nextStarted());
        binding.shareImage.performClick();
        assertEquals("com.calvera.conferencework.ui.live.ConfWorkLiveActivity", nextStarted());
        ((View) binding.shareBottomImage.getParent()).performClick();
        assertEquals("com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogActiivity", nextStarted());
        binding.signInRecordsImage.performClick();
        assertEquals("com.calvera.conferencework.ui.record.ConfWorkRecordContainerActivity", nextStarted());

        // not on the list of this one: the server's button only tells why
        openDetail("护理工作季度例会");
        Screens.click("签到");
        assertNotNull(Screens.find("您不在本次会议的参会名单中"));
        Screens.click("知道了");
        assertNull(Screens.find("您不在本次会议的参会名单中"));
    }

    @Test
    public void qrCodeAndSelfieSignIn() throws Exception {
        // no id: the QR code page closes at once
        FragmentRouter.build("com.calvera.conferencework.ui.fragement.qrcode.ConfWorkQRCodeShowFragment").start(RuntimeEnvironment.getApplication());
        Activity noId = Screens.followStarted();
        assertEquals("未获取到id", ShadowToast.getTextOfLatestToast());
        assertTrue(noId.isFinishing());

        Screens.login("doctor");
        ConfWorkDetailActivity detail = openDetail("2026年度医院工作会议");
        Screens.click("签到");
        Screens.click("二维码签到");
        // Peeked rather than taken, so followStarted can still follow it and the same intent can
        // later be handed back to the detail as a result.
        Intent qrIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity qr = Screens.followStarted();
        // The code page shows the logged-in user's name.
        assertNotNull(Screens.find("李医生"));
        qr.onBackPressed();
        // Backing out of the code page sets RESULT_OK, which is then delivered to the detail as if
        // the page had returned it.
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        shadowOf(detail).receiveResult(qrIntent, Activity.RESULT_OK, null);
        Screens.idle();

        // a photo: the camera writes the file, the upload asks first off wifi, then the sign-in
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.click("签到");
        Screens.click("拍照签到");
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An 800×600 image filled with one colour is written as JPEG at quality 90 into the file
        // the detail handed to the camera.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF336699);
        try (OutputStream out = new FileOutputStream(detail.tempPhotoFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.idle();
        // Off Wi-Fi the upload asks first, and this button confirms it.
        Screens.click("继续上传");
        Screens.idle();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Screens.find("已签到"));
        // After a successful sign-in, the temporary photo file has been deleted.
        assertFalse(detail.tempPhotoFile.exists());
    }
}
