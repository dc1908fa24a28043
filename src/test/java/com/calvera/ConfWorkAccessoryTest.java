/*
 * Drives the attachment screen of a work conference end to end against the local stub server. A
 * small text file and a 48 MiB PDF are passed in as JSON; the PDF is uploaded first. The test
 * downloads both through the confirm dialog, pauses and resumes the large one, then opens the
 * small one. Assertions read the screen texts through Screens, the download state through
 * DownloadManager and the row progress through the fragment's view model. Each step relies on the
 * previous one having settled on the main looper.
 */
package com.calvera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

import app.core.base.util.json.JsonUtils;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadManager;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTask;
import com.calvera.conferencework.model.entity.Multimedia;
import com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryFragment;
import core.common.tools.CommonUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import router.FragmentRequest;
import router.FragmentRouter;

/** Work conferences: the attachments, downloaded from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfWorkAccessoryTest {

    /**
     * Base of the stub server's API; upload() posts to its common/uploadImage path under this
     * prefix.
     */
    private static final String API = "http://127.0.0.1:18080/api/";

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /** A file put on the stand-in through its upload path: its url. */
    private static String upload(byte[] bytes) throws Exception {
        // One multipart form part named "file", sent as application/pdf under a fixed file name;
        // the server's JSON answer carries the stored location under data.url.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "minutes.pdf", RequestBody.create(MediaType.parse("application/pdf"), bytes))
                .build();
        // Runs synchronously on the test thread, and try-with-resources closes the response once
        // the body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(API + "common/uploadImage").post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("url").getAsString();
        }
    }

    /**
     * Builds the entity the fragment receives in its "mediaList" extra; size feeds the size label,
     * e.g. 158 becomes "大小：158B".
     */
    private static Multimedia media(String id, String title, String url, int size) {
        Multimedia media = new Multimedia();
        media.id = id;
        media.title = title;
        media.url = url;
        media.createDate = new Date();
        media.storageInfoMap = new Multimedia.StorageInfo();
        media.storageInfoMap.size = size;
        return media;
    }

    /** Runs the main thread until a text shows; the background download goes on meanwhile. */
    private static TextView waitFor(String text) throws InterruptedException {
        // Up to 5000 rounds, each draining the main looper and then sleeping 1 ms, so the wait
        // lasts at least about five seconds before it fails and lists every text on screen.
        for (int i = 0; i < 5000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = Screens.find(text);
            if (found != null) {
                return found;
            }
            Thread.sleep(1);
        }
        throw new AssertionError("\"" + text + "\" never showed:\n" + Screens.texts());
    }

    @Test
    public void attachmentsDownloadAfterTheNetworkQuestionPauseGoOnAndOpenByType() throws Exception {
        // 48 << 20 is 50,331,648 bytes, which the row shows as "48.0M"; the fixed Random seed
        // makes the content identical on every run, so the final byte comparison is exact.
        byte[] minutes = new byte[48 << 20];
        new Random(4).nextBytes(minutes);
        Multimedia agenda = media("m1", "会议议程.txt", "http://127.0.0.1:18080/pages/confwork-agenda.txt", 158);
        // The id carries nanoTime so that the DownloadManager task looked up by this id later
        // belongs to this run.
        Multimedia big = media("m-minutes-" + System.nanoTime(), "会议纪要.pdf", upload(minutes), minutes.length);
        FragmentRequest request = FragmentRouter.build(ConfWorkAccessoryFragment.class.getCanonicalName());
        request.extras.putString("mediaList", JsonUtils.toJson(Arrays.asList(agenda, big)));
        request.start(RuntimeEnvironment.getApplication());
        // Returns the activity the router request started; the fragment inside it is read later
        // through its support fragment manager.
        FragmentActivity screen = (FragmentActivity) Screens.followStarted();
        String texts = Screens.texts();
        assertTrue(texts, texts.contains("会议纪要.pdf") && texts.contains("大小：48.0M") && texts.contains("大小：158B"));

        // not on Wi-Fi: each download asks first; the agenda comes whole and opens as text
        Screens.click("下载");
        // Confirms the network question, then taps the open button of the agenda row once the
        // download has finished.
        Screens.click("是");
        Screens.click("打开");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // handed on through the app's FileProvider, readable by the app that opens it
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reads the shared file back through the content resolver; 158 bytes matches the size
        // given to media() for the agenda.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            assertEquals(158, in.readAllBytes().length);
        }

        // the minutes: paused while they come, the row shows their progress
        Screens.find("下载").performClick();
        // waitFor is needed here because the dialog and the pause button appear only after the
        // background download has started.
        waitFor("是").performClick();
        waitFor("暂停").performClick();
        Screens.idle();
        ConfWorkAccessoryFragment fragment = (ConfWorkAccessoryFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Index 1 is the minutes row, the second element of the list passed in.
        int percent = fragment.viewModel.items.get(1).progress.get();
        File file = CommonUtils.getLocalFile(big.url);
        assertEquals(DownloadTask.STATUS_PAUSE, DownloadManager.getInstance().getDownloadTask(big.id).getDownloadStatus());
        // Both the view-model progress and the partial file must stay below complete, which proves
        // the pause stopped the download mid-file.
        assertTrue(percent + "%", percent < 100 && file.length() < minutes.length);
        assertNotNull(Screens.find("下载"));

        // going on from where it stopped, to the whole file
        Screens.click("下载");
        Screens.find("是").performClick();
        // At most ten idle rounds, stopping early once the row no longer offers the download
        // button.
        for (int i = 0; i < 10 && Screens.find("下载") != null; i++) {
            Screens.idle();
        }
        assertEquals(DownloadTask.STATUS_COMPLETED, DownloadManager.getInstance().getDownloadTask(big.id).getDownloadStatus());
        // All 48 MiB must match byte for byte, so any gap or repeated stretch at the resume point
        // fails the test.
        assertArrayEquals(minutes, Files.readAllBytes(file.toPath()));
        assertEquals(100, fragment.viewModel.items.get(1).progress.get());

        // turned: the same rows, once each
        screen.recreate();
        Screens.idle();
        texts = Screens.texts();
        // Equal first and last positions mean the agenda title is not listed twice after the
        // activity is recreated.
        assertEquals(texts, texts.indexOf("会议议程.txt"), texts.lastIndexOf("会议议程.txt"));
    }
}
