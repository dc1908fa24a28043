/*
 * Stand-in for the face liveness engine of the WeBank SDK, a device-level engine that no registry
 * serves (README, "Stand-ins"); only the members its callers use. It works from what it is given:
 * the tracker (webank.com.facetracker.FaceTracker) finds the face in the frame, the quality is the
 * contrast inside the face's box, and an action counts as done once what it moves has moved far
 * enough since the last Reset: the eyelids (blink), the lips (mouth), the pitch (nod), the yaw
 * (shake). 0 means done.
 */
package app.face.liveness;

import android.graphics.Rect;

import webank.com.facetracker.FaceTracker;

public class FaceEngine {

    private static FaceEngine instance;

    public final FaceTracker faceTracker = new FaceTracker();
    public final QualityEvaluator qualityEvaluator = new QualityEvaluator();
    public final ActionDetector actionDetector = new ActionDetector();

    public static synchronized FaceEngine getInstance() {
        if (instance == null) {
            instance = new FaceEngine();
        }
        return instance;
    }

    /** Whether the engine's models are loaded; the stand-in has none to load. */
    public boolean isReady() {
        return true;
    }

    public static class QualityEvaluator {
        /** 0..1: the spread of brightness inside the face's box (upright, see FaceTracker). */
        public float evaluateYUV(Rect bbox, byte[] yuv, int width, int height, int config) {
            long count = 0;
            double sum = 0, squares = 0;
            for (int row = Math.max(0, bbox.left); row < Math.min(height, bbox.right); row++) {
                for (int col = Math.max(0, bbox.top); col < Math.min(width, bbox.bottom); col++) {
                    int y = yuv[row * width + col] & 0xff;
                    count++;
                    sum += y;
                    squares += (double) y * y;
                }
            }
            if (count == 0) {
                return 0f;
            }
            double mean = sum / count;
            return (float) Math.min(1.0, Math.sqrt(Math.max(0, squares / count - mean * mean)) / 64);
        }
    }

    public static class ActionDetector {
        /** The least and most seen since Reset of what the action moves. */
        private float least;
        private float most;
        private boolean seen;

        public int Reset(String action) {
            seen = false;
            return 0;
        }

        /** The eyes shut and opened: the lids' gap changed by 3% of the face's height. */
        public int Blink(boolean track, Rect bbox, float[] points) {
            float gap = (points[FaceTracker.LEFT_EYE_BOTTOM * 2 + 1] - points[FaceTracker.LEFT_EYE_TOP * 2 + 1]
                    + points[FaceTracker.RIGHT_EYE_BOTTOM * 2 + 1] - points[FaceTracker.RIGHT_EYE_TOP * 2 + 1]) / 2;
            return moved(gap / Math.max(1, bbox.height()), 0.03f);
        }

        /** The mouth opened or closed: the lips' gap changed by 5% of the face's height. */
        public int Mouth(boolean track, Rect bbox, float[] points) {
            float gap = points[FaceTracker.MOUTH_BOTTOM * 2 + 1] - points[FaceTracker.MOUTH_TOP * 2 + 1];
            return moved(gap / Math.max(1, bbox.height()), 0.05f);
        }

        /** The head went up or down by 10 degrees. */
        public int Nod(boolean track, float pitch) {
            return moved(pitch, 10f);
        }

        /** The head turned by 10 degrees. */
        public int Shake(boolean track, float yaw) {
            return moved(yaw, 10f);
        }

        private int moved(float value, float enough) {
            if (!seen) {
                seen = true;
                least = value;
                most = value;
            }
            least = Math.min(least, value);
            most = Math.max(most, value);
            return most - least >= enough ? 0 : 1;
        }
    }
}
