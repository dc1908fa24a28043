package com.calvera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.shared.base.net.ApiClient;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadManager;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTask;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTaskListener;
import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;
import com.calvera.baselibrary.model.base.entity.Image;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Uploads and downloads against the server stand-in: an image up and back, a paused download. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /**
     * Up to 20 rounds of Screens.idle, each 15 looper steps of 100 ms with 30 ms real sleeps,
     * which is about 9 s of real waiting before the assertion gives up.
     */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Screens.idle();
        }
        assertTrue("nothing came back", done.getAsBoolean());
    }

    @Test
    public void anUploadedImageIsServedScaledAndDownloadsWithProgressThroughAPause() throws Exception {
        // noise, so that its JPEG is a few hundred KB
        Bitmap picture = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        // Fixed seed 1 keeps the noise the same on every run; the OR with 0xff000000 makes every
        // pixel opaque, with a random 24-bit colour.
        int[] pixels = new int[900 * 600];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        picture.setPixels(pixels, 0, 900, 0, 0, 900, 600);
        Image[] uploaded = new Image[1];
        // The temp path is set before the task is added, since the task runs from that manager.
        UploadImageManager.getInstance().initImageTempPath(ApiClient.getInstance().config.cachePath);
        // 900×600 must fit within 600×600 and keep its ratio, giving 600×400 (checked below); the
        // byte cap is 300 KB.
        UploadImageManager.getInstance().addUploadImageTask(new UploadImageTask.Builder().setBitmap(picture)
                .setMaxWidth(600).setMaxHeight(600).setMaxByteSize(300 * 1024)
                .setImageListener(new UploadImageTask.ImageListener() {
                    @Override
                    public void onFailed(String errCode, String errMessage) {
                        // fail throws inside the listener, wherever the manager calls it from.
                        fail(errCode + " " + errMessage);
                    }

                    @Override
                    public void onSuccess(Image image) {
                        uploaded[0] = image;
                    }
                }).build());
        idleUntil(() -> uploaded[0] != null);
        Image image = uploaded[0];
        assertFalse(image.getId().isEmpty());
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(image.getUrl()).build()).execute().body().bytes();
        // More than 16 KB shows that the noise survived compression; no more than 300 KB shows
        // that the byte cap held.
        assertTrue(served.length > 16 * 1024 && served.length <= 300 * 1024);
        Bitmap back = BitmapFactory.decodeByteArray(served, 0, served.length);
        assertEquals(600, back.getWidth());
        assertEquals(400, back.getHeight());

        List<Long> sizes = new ArrayList<>();
        List<String> percents = new ArrayList<>();
        long[] pausedAt = {-1};
        File[] done = new File[1];
        DownloadTaskListener listener = new DownloadTaskListener() {
            @Override
            public void onDownloadSuccess(DownloadTask task, File file) {
                done[0] = file;
            }

            @Override
            public void onDownloading(DownloadTask task, long completedSize, long totalSize, String percent) {
                // Every progress report, including after the resume, must give the full served
                // length as the total.
                assertEquals(served.length, totalSize);
                sizes.add(completedSize);
                percents.add(percent);
            }

            @Override
            public void onPause(DownloadTask task, long completedSize, long totalSize, String percent) {
                pausedAt[0] = completedSize;
            }

            @Override
            public void onCancel(DownloadTask task) {
                fail("cancelled");
            }

            @Override
            public void onError(DownloadTask task, int errorCode) {
                fail("download error " + errorCode);
            }
        };
        // A leftover file from an earlier run is deleted, since it would count as partial
        // progress.
        File dir = new File(ApiClient.getInstance().config.cachePath, "download");
        new File(dir, "picture.jpg").delete();
        DownloadTask.Builder builder = new DownloadTask.Builder().setId(image.getId()).setUrl(image.getUrl())
                .setSaveDirPath(dir.getPath()).setFileName("picture.jpg")
                .setNotificationConfig(RuntimeEnvironment.getApplication(), "picture", com.calvera.hebys.R.mipmap.ic_launcher)
                .setListener(listener);
        DownloadManager.getInstance().addDownloadTask(builder.build());
        // paused before it has connected: the transfer stops after its first chunk
        DownloadManager.getInstance().pause(image.getId());
        // Waits for onPause, which records how many bytes had arrived by then.
        idleUntil(() -> pausedAt[0] >= 0);
        assertEquals(DownloadTask.STATUS_PAUSE, DownloadManager.getInstance().getDownloadTask(image.getId()).getDownloadStatus());
        // The pause must land strictly between 0 and the full length, and the partial file must
        // hold exactly those bytes.
        assertTrue(pausedAt[0] > 0 && pausedAt[0] < served.length);
        assertEquals(pausedAt[0], new File(dir, "picture.jpg").length());

        // a new task of that id goes on from the partial file
        sizes.clear();
        // The same builder yields a new task with the same id, save folder and file name.
        DownloadManager.getInstance().addDownloadTask(builder.build());
        idleUntil(() -> done[0] != null);
        assertEquals(new File(dir, "picture.jpg"), done[0]);
        assertArrayEquals(served, Files.readAllBytes(done[0].toPath()));
        // The first report after resuming is already past the pause point, so the download went on
        // from the partial file rather than starting again; there must be more than two reports.
        assertTrue(sizes.size() > 2 && sizes.get(0) > pausedAt[0]);
        // The last reported percent is the string "100", and the task ends in STATUS_COMPLETED.
        assertEquals("100", percents.get(percents.size() - 1));
        assertEquals(DownloadTask.STATUS_COMPLETED, DownloadManager.getInstance().getDownloadTask(image.getId()).getDownloadStatus());
    }
}
