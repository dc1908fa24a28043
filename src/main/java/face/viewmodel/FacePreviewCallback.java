/*
 * Feeds camera preview frames into face liveness checking. Each frame is first posted to the UI
 * thread through the camera view. Then, if the activity's detector session is not released, it is
 * queued on that session's action thread as a FaceCheckTask with the face token current at that
 * moment.
 */
package face.viewmodel;

import android.hardware.Camera;

import app.face.liveness.FaceCheckTask;
import app.face.liveness.FaceSession;

import com.calvera.cmpt.face.ui.FaceDetectionActivity;

public class FacePreviewCallback implements Camera.PreviewCallback {

    public final FaceDetectionActivity activity;

    public FacePreviewCallback(FaceDetectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        activity.cameraView.post(new Runnable() {
            @Override
            public void run() {
                FaceSession session = activity.detector;
                byte[] frame = data;
                String faceToken = FaceDetectionActivity.faceToken;
                // skip the frame while the session is stopped
                if (!session.released) {
                    session.actionThread.getHandler().post(new FaceCheckTask(session, frame, faceToken));
                }
            }
        });
    }
}
