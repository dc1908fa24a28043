/*
 * Tests the academic conference detail screen in Robolectric against a freshly started stub
 * server, logged in as doctor. openDetail reaches the detail the way the home entry does;
 * ConferenceLiveTest and ConferenceManageTest reuse it. Each test opens a seeded conference,
 * dismisses the refund-remark dialog with 确定 where one appears, then taps one button and checks
 * the resulting dialog, toast or started intent.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.calvera.conference.ui.ConferenceDetailActivity;
import com.calvera.conference.ui.QRCodeActivity;
import modules.shared.conference.MediaUrls;
import router.FragmentRouter;
import stubs.server.StubServer;

/** Academic conference detail: from the list, its buttons and their actions. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceDetailTest {

    @Before
    public void setUp() throws Exception {
        // Stopping first clears any server left running by another test class before a fresh one
        // starts.
        StubServer.stop();
        Screens.startServer();
        Screens.login("doctor");
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    /** The home entry's route, then a tap on the conference. */
    static ConferenceDetailActivity openDetail(String title) {
        // The main route opens the conference list; tapping the title then starts the detail
        // activity, which followStarted returns.
        FragmentRouter.build("calvera://biz/conference/main").start(RuntimeEnvironment.getApplication());
        Screens.followStarted();
        Screens.click(title);
        return (ConferenceDetailActivity) Screens.followStarted();
    }

    @Test
    public void detailShowsButtonsFilesAndThePendingRefundRemark() {
        openDetail("2026年江苏省心血管病学术年会");
        assertNotNull(Screens.find("南京国际会议中心"));
        for (String button : new String[]{"我要报名", "签到", "证书", "代报名", "待退款"}) {
            assertNotNull(button, Screens.find(button));
        }
        // The pending-refund button is shown but disabled.
        assertFalse(Screens.find("待退款").isEnabled());
        assertNotNull(Screens.find("会议资料(2)"));
        assertNotNull(Screens.find("参会指南"));
        // the pending refund shows the credit record's remark at once
        assertNotNull(Screens.find("退款说明"));
        assertNotNull(Screens.find("您的学分申请已撤回，报名费将在7个工作日内原路退回。"));
        // Closes the remark dialog; the other tests on this conference tap 确定 first for the same
        // reason.
        Screens.click("确定");

        // a "show" button only tells its message
        Screens.click("代报名");
        assertEquals("代报名将于会前一周开放", ShadowToast.getTextOfLatestToast());
        // one on-site way (QR code): signing opens the user's sign-in code
        Screens.click("签到");
        // The sign-in way is QR code, so the next started activity is the QR code screen.
        assertEquals(QRCodeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void certificateConfirmsThePersonalDataThenOpensTheCertificate() {
        openDetail("2026年江苏省心血管病学术年会");
        Screens.click("确定");
        Screens.click("证书");
        // The confirm dialog shows the user's ID number for checking before the certificate opens.
        assertNotNull(Screens.find(" : 320102198001011234"));
        Screens.click("确认");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The certificate is opened as a plain ACTION_VIEW intent on its URL.
        assertEquals("http://127.0.0.1:18080/pages/guide.html", view.getDataString());
    }

    @Test
    public void studyFileDownloadsAndShareShowsTheConference() {
        ConferenceDetailActivity detail = openDetail("2026年江苏省心血管病学术年会");
        Screens.click("确定");
        File file = MediaUrls.toLocalFile("http://127.0.0.1:18080/pages/guide.html");
        // The local file is deleted first, so the assertions below can only pass on a fresh
        // download.
        file.delete();
        Screens.click("参会指南");
        if (Screens.find("是") != null) {
            // off wifi it asks first
            Screens.click("是");
        }
        // The download finishes asynchronously; up to 20 idle rounds are allowed, and the loop
        // stops early once the file exists.
        for (int i = 0; i < 20 && !file.isFile(); i++) {
            Screens.idle();
        }
        assertTrue(file.length() > 0);
        Screens.idle();
        assertNotNull(Screens.find("已下载"));

        // The share control has no text to tap, so it is found by id.
        detail.findViewById(com.calvera.conference.R.id.conf_img_share_bottom_hide).performClick();
        Screens.idle();
        assertNotNull(Screens.find("http://127.0.0.1:18080/pages/guide.html"));
        Screens.click("分享");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void applyWithFaceSignInAndNoFacePhotoAsksForTheFaceFirst() {
        openDetail("儿科呼吸疾病诊治新进展研讨会");
        Screens.click("我要报名");
        // This conference uses face sign-in and the user has no face photo, so applying is stopped
        // with this prompt.
        assertNotNull(Screens.find("请先完成人脸照片的验证再报名"));
        Screens.click("去验证");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the face module's screen, or the router's no-target answer while it is out of the build
        assertTrue(next != null ? next.getComponent().getClassName().contains("FaceDetection")
                : ShadowToast.getTextOfLatestToast().contains("face_type=register"));
    }
}
