package lib.core.face.detect.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The one camera of the face screens (android.hardware.Camera): the way it faces, how far its
 * picture is turned on the screen, and the preview whose frames go to previewCallback.
 */
public class CameraManager {

    public static Camera camera;
    public static int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /** Degrees the preview is turned for the screen (setDisplayOrientation). */
    public static int orientation;
    public static Camera.PreviewCallback previewCallback;

    /** Works out the preview's turn for the screen's rotation and the camera facing {@link #facing}. */
    public static void init(Activity activity) {
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = cameraId(facing);
        if (id < Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info);
        }
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // the front camera's picture is mirrored
            orientation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            orientation = (info.orientation - degrees + 360) % 360;
        }
    }

    /** Stops the preview and lets the camera go. */
    public static void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The supported range holding fps (thousandths of frames a second), the narrowest first. */
    public static void setPreviewFps(Camera.Parameters param, int fps) {
        int[] chosen = null;
        for (int[] range : param.getSupportedPreviewFpsRange()) {
            if (range[0] <= fps && fps <= range[1] && (chosen == null || range[1] - range[0] < chosen[1] - chosen[0])) {
                chosen = range;
            }
        }
        if (chosen != null) {
            param.setPreviewFpsRange(chosen[0], chosen[1]);
        }
    }

    public static void setPictureSize(Camera camera, int width, int height) {
        Camera.Parameters param = camera.getParameters();
        Camera.Size size = closest(param.getSupportedPictureSizes(), width, height);
        if (size != null) {
            param.setPictureSize(size.width, size.height);
            camera.setParameters(param);
        }
    }

    public static void setPreviewSize(Camera camera, int width, int height) {
        Camera.Parameters param = camera.getParameters();
        Camera.Size size = closest(param.getSupportedPreviewSizes(), width, height);
        if (size != null) {
            param.setPreviewSize(size.width, size.height);
            camera.setParameters(param);
        }
    }

    /**
     * Shows the preview on the holder's surface and sends its frames to previewCallback; the
     * camera facing {@link #facing} is opened first if none is.
     */
    public static void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            camera = Camera.open(cameraId(facing));
            Camera.Parameters param = camera.getParameters();
            setPreviewFps(param, 30 * 1000);
            param.setRecordingHint(true);
            camera.setParameters(param);
            setPictureSize(camera, 640, 480);
            setPreviewSize(camera, 640, 480);
            camera.setDisplayOrientation(orientation);
        }
        camera.stopPreview();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            throw new IllegalStateException("no surface for the camera preview", e);
        }
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
    }

    /** The id of the first camera facing that way; 0 when there is none. */
    private static int cameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /** The size equal to width x height, else the one nearest in area. */
    private static Camera.Size closest(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs(size.width * size.height - width * height) < Math.abs(best.width * best.height - width * height)) {
                best = size;
            }
        }
        return best;
    }
}
