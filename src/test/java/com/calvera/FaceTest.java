package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.calvera.cmpt.face.databinding.FaceActivityDetectionBinding;
import com.calvera.cmpt.face.ui.FaceDetectionActivity;
import com.calvera.user.ui.common.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import app.face.liveness.FaceSession;
import lib.core.face.detect.camera.CameraManager;
import router.FragmentRouter;
import stubs.server.StubServer;

/**
 * Face sign-in: registering the user's face (details to confirm, camera, liveness, upload,
 * face/create), the one-to-one check that hands the image id back, and the login gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = YuvJpegShadow.class)
public class FaceTest {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        server = Screens.startServer();
        // a phone's front camera; the user allows it when asked
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        // the screens are not destroyed between tests: their camera and liveness session go
        CameraManager.release();
        FaceSession.instance = null;
        ShadowCamera.clearCameraInfo();
        Screens.reset();
        StubServer.stop();
    }

    @Test
    public void registerConfirmsTheUserThenPutsTheFaceOnTheRecord() {
        Screens.login("doctor");
        FaceDetectionActivity screen = open("calvera://biz/face/detection?face_type=register");
        assertNotNull(Screens.find("姓名：李医生"));
        assertNotNull(Screens.find("工作单位：市第一人民医院"));

        Screens.click("确认，开始验证");
        passLiveness(screen);

        JsonObject doctor = user("doctor");
        assertTrue(doctor.get("faceUrl").getAsString().endsWith("/files/" + doctor.get("faceImageId").getAsString()));
        assertNotNull(Screens.find("人脸照片验证成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Screens.click("完成");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void one2oneHandsTheImageIdBack() {
        Screens.login("member");
        FaceDetectionActivity screen = open("calvera://biz/face/detection?face_type=one2one");
        passLiveness(screen);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String imageId = shadowOf(screen).getResultIntent().getStringExtra("image_id");
        assertEquals(32, imageId.length());
        // checking is not registering
        assertFalse(user("member").has("faceUrl"));
    }

    @Test
    public void loggedOutGoesToLogin() {
        FaceDetectionActivity screen = open("calvera://biz/face/detection?face_type=register");
        assertTrue(screen.isFinishing());
        assertTrue(Screens.followStarted() instanceof LoginActivity);
    }

    private static FaceDetectionActivity open(String url) {
        FragmentRouter.build(url).start(RuntimeEnvironment.getApplication());
        return (FaceDetectionActivity) Screens.followStarted();
    }

    /**
     * The camera's surface appears, then frames come: a blank one (no face), and a face that
     * moves (its eyes, mouth and turn) while it is in view, so any of the actions passes.
     */
    private static void passLiveness(FaceDetectionActivity screen) {
        Screens.idle();
        for (SurfaceHolder.Callback callback : shadowOf(screen.cameraView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(screen.cameraView.getHolder());
        }
        ShadowCamera camera = shadowOf(CameraManager.camera);
        TextView status = ((FaceActivityDetectionBinding) screen.binding).tvStatus;

        camera.invokePreviewCallback(frame(false, false));
        Screens.idle();
        assertEquals("未识别到人脸", status.getText().toString());

        camera.invokePreviewCallback(frame(true, false));
        Screens.idle();
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("拿起手机，"));

        camera.invokePreviewCallback(frame(true, false));
        Screens.idle();
        camera.invokePreviewCallback(frame(true, true));
        Screens.idle();
    }

    /** An NV21 frame: dark, with a light face in the middle, whose features show when asked. */
    private static byte[] frame(boolean face, boolean features) {
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(nv21, 0, WIDTH * HEIGHT, (byte) 16);
        Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        if (face) {
            fill(nv21, 140, 340, 200, 440, 200);
        }
        if (features) {
            // the eyes, a little to one side, and an open mouth (rows run across the face)
            fill(nv21, 200, 240, 250, 270, 60);
            fill(nv21, 280, 320, 250, 270, 60);
            fill(nv21, 220, 300, 380, 410, 60);
        }
        return nv21;
    }

    private static void fill(byte[] nv21, int row0, int row1, int col0, int col1, int luma) {
        for (int row = row0; row < row1; row++) {
            Arrays.fill(nv21, row * WIDTH + col0, row * WIDTH + col1, (byte) luma);
        }
    }

    private JsonObject user(String account) {
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("account").getAsString().equals(account)) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError(account);
    }
}
