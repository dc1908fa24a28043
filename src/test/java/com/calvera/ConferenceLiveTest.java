package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import androidx.appcompat.app.AlertDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import com.calvera.conference.ui.ConfLiveVideoActivity;
import com.calvera.conference.ui.ConferenceDetailActivity;
import stubs.server.StubServer;

/** The live screen of an academic conference: playing, watch time, sign-in, refresh. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceLiveTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        server = Screens.startServer();
        Screens.login("doctor");
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    private JsonObject conference(String id) {
        for (JsonElement e : server.data.getAsJsonArray("conferences")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** The route's next call fails; the calls after it are answered again. */
    private void failOnce(String path) {
        StubServer.Route route = server.routes.get(path);
        server.routes.put(path, (body, headers) -> {
            server.routes.put(path, route);
            throw new StubServer.Failure(500, "网络异常");
        });
    }

    /** From the detail, its live icon (the doctor manages conf-1). */
    private static ConfLiveVideoActivity openLive() {
        ConferenceDetailActivity detail = ConferenceDetailTest.openDetail("2026年江苏省心血管病学术年会");
        Screens.click("确定");
        detail.liveIcon.performClick();
        ConfLiveVideoActivity live = (ConfLiveVideoActivity) Screens.followStarted();
        Screens.idle();
        return live;
    }

    /** 确定 of the live screen's latest dialog (its button texts are hidden, so tapped by place). */
    private static void clickPositive() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    @Test
    public void livePlaysCountsAndReportsWatchTimeUntilEligibleThenSignsInByPhoto() throws Exception {
        // a sign window that has just begun: no automatic sign-in yet
        long now = System.currentTimeMillis();
        JsonArray window = new JsonArray();
        window.add(now - 60 * 1000);
        window.add(now + 3600 * 1000);
        JsonArray windows = new JsonArray();
        windows.add(window);
        conference("conf-1").getAsJsonObject("applyInfo").add("signInDates", windows);
        conference("conf-1").getAsJsonObject("baseInfo").addProperty("demandWatchTime", 3);

        // the first report fails; the next second's report goes through
        failOnce("conference/watch/time");

        ConfLiveVideoActivity live = openLive();
        assertEquals("playing live rtmp://127.0.0.1/live/conf-1", live.playerView.getText().toString());
        // the reload after the first report that goes through fails too; the seconds go on and the
        // next second reports again
        failOnce("conference/query");
        Screens.click("知道了");
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.idle();
        }
        JsonObject watched = server.data.getAsJsonArray("conferenceWatchTimes").get(0).getAsJsonObject();
        assertEquals(2, watched.get("reports").getAsInt());
        assertEquals(5, watched.get("liveWatchTime").getAsInt());
        assertTrue(live.conference.getWatchTime());

        // sign in by photo: the prompt, the camera, off wifi a confirm, the upload, the sign-in
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.click("签到");
        clickPositive();
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF336699);
        try (OutputStream out = new FileOutputStream(live.photoFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(live).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.idle();
        if (ShadowDialog.getLatestDialog().isShowing()) {
            // off wifi the upload asks first
            clickPositive();
        }
        Screens.idle();
        assertNotNull(Screens.find("已签到"));
        JsonObject signIn = server.data.getAsJsonArray("conferenceSignIns").get(0).getAsJsonObject();
        assertEquals("photo", signIn.get("way").getAsString());
        assertEquals("live", signIn.get("joinType").getAsString());
    }

    @Test
    public void signsInAutomaticallyInsideASignWindowAndRefreshPlaysTheReplay() {
        ConfLiveVideoActivity live = openLive();
        Screens.idle();
        assertNotNull(Screens.find("已签到"));
        JsonObject signIn = server.data.getAsJsonArray("conferenceSignIns").get(0).getAsJsonObject();
        assertEquals("auto", signIn.get("way").getAsString());

        // the live has ended with a replay: the refresh plays it
        JsonObject info = conference("conf-1").getAsJsonObject("baseInfo");
        info.addProperty("liveStatus", "end");
        info.addProperty("playBackUrl", "http://127.0.0.1:18080/files/conf-1-replay.mp4");
        Screens.click("刷新");
        assertEquals("playing recording http://127.0.0.1:18080/files/conf-1-replay.mp4", live.playerView.getText().toString());
        assertEquals("review", live.joinType);
    }
}
