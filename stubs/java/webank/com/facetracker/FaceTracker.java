/*
 * Stand-in for the WeBank face tracker (webank.com.facetracker), part of the device-level face
 * liveness SDK that no registry serves (README, "Stand-ins"); only what FaceCheckTask uses. It
 * works from the frame it is given: the face is what stands out from the frame's background (its
 * corners), its box is where that lies, its features are what is much darker than the face, and
 * the head's turn (yaw, pitch) is how far the features sit off the middle of the face. A blank
 * frame holds no face. Points are in the upright picture, the frame turned a quarter: x along the
 * frame's rows, y along its columns.
 */
package webank.com.facetracker;

import android.graphics.Rect;

public class FaceTracker {

    /** Points: 0..32 the jaw, left to right by the chin (16); 33..42 the brows (35 the top). */
    public static final int POINTS = 90;
    /** The stand-in's feature points: upper and lower lid of the left and right eye, lips, nose. */
    public static final int LEFT_EYE_TOP = 43, LEFT_EYE_BOTTOM = 44, RIGHT_EYE_TOP = 45, RIGHT_EYE_BOTTOM = 46,
            NOSE = 47, MOUTH_TOP = 48, MOUTH_BOTTOM = 49;

    /** How far from the background a pixel must be to belong to a face. */
    private static final int CONTENT = 32;
    /** How much darker than the face a pixel must be to be a feature (eyes, mouth). */
    private static final int FEATURE = 64;

    public static class TrackedFace {
        public float yaw;
        public float pitch;
        public float roll;
        public float[] xyAllPoints = new float[POINTS * 2];
        public Rect bbox;
        public int traceId;
    }

    private int traceId;
    private boolean tracking;

    /** The faces in an NV21 frame: none, or the one that stands out from the background. */
    public TrackedFace[] trackYUV(byte[] yuv, int width, int height, int config, Object reserved) {
        int background = ((yuv[0] & 0xff) + (yuv[width - 1] & 0xff) + (yuv[(height - 1) * width] & 0xff)
                + (yuv[height * width - 1] & 0xff)) / 4;
        // the box and the mean brightness of what stands out; upright x = row, upright y = column
        int left = height, right = -1, top = width, bottom = -1;
        long count = 0, sum = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = yuv[row * width + col] & 0xff;
                if (Math.abs(y - background) > CONTENT) {
                    left = Math.min(left, row);
                    right = Math.max(right, row);
                    top = Math.min(top, col);
                    bottom = Math.max(bottom, col);
                    count++;
                    sum += y;
                }
            }
        }
        if (count < (long) width * height / 100) {
            tracking = false;
            return new TrackedFace[0];
        }
        if (!tracking) {
            tracking = true;
            traceId++;
        }
        int dark = (int) (sum / count) - FEATURE;
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        float rx = Math.max(1, (right - left) / 2f), ry = Math.max(1, (bottom - top) / 2f);
        float mouthLine = cy + ry * 0.3f;
        // the features: all of them, the eyes (above the middle, each side) and the mouth
        Extent features = new Extent(), leftEye = new Extent(), rightEye = new Extent(), mouth = new Extent();
        for (int row = left; row <= right; row++) {
            for (int col = top; col <= bottom; col++) {
                if ((yuv[row * width + col] & 0xff) < dark) {
                    features.add(row, col);
                    if (col < cy) {
                        (row < cx ? leftEye : rightEye).add(row, col);
                    } else if (col >= mouthLine) {
                        mouth.add(row, col);
                    }
                }
            }
        }
        TrackedFace face = new TrackedFace();
        face.traceId = traceId;
        face.bbox = new Rect(left, top, right + 1, bottom + 1);
        face.yaw = features.count == 0 ? 0 : (features.meanX() - cx) / rx * 90;
        face.pitch = features.count == 0 ? 0 : (features.meanY() - cy) / ry * 90;
        face.roll = leftEye.count == 0 || rightEye.count == 0 ? 0
                : (float) Math.toDegrees(Math.atan2(rightEye.meanY() - leftEye.meanY(), rightEye.meanX() - leftEye.meanX()));
        float[] p = face.xyAllPoints;
        // every point starts at the nose; the jaw runs from the left by the chin to the right
        for (int i = 0; i < POINTS; i++) {
            set(p, i, cx, cy);
        }
        for (int i = 0; i <= 32; i++) {
            double angle = Math.PI - i * Math.PI / 32;
            set(p, i, cx + rx * (float) Math.cos(angle), cy + ry * (float) Math.sin(angle));
        }
        for (int i = 33; i <= 42; i++) {
            set(p, i, left + (right - left) * (i - 33) / 9f, top);
        }
        float eyeLine = (top + cy) / 2;
        set(p, LEFT_EYE_TOP, cx - rx / 2, leftEye.count == 0 ? eyeLine : leftEye.minY);
        set(p, LEFT_EYE_BOTTOM, cx - rx / 2, leftEye.count == 0 ? eyeLine : leftEye.maxY + 1);
        set(p, RIGHT_EYE_TOP, cx + rx / 2, rightEye.count == 0 ? eyeLine : rightEye.minY);
        set(p, RIGHT_EYE_BOTTOM, cx + rx / 2, rightEye.count == 0 ? eyeLine : rightEye.maxY + 1);
        float lipLine = (mouthLine + bottom) / 2;
        set(p, MOUTH_TOP, cx, mouth.count == 0 ? lipLine : mouth.minY);
        set(p, MOUTH_BOTTOM, cx, mouth.count == 0 ? lipLine : mouth.maxY + 1);
        return new TrackedFace[]{face};
    }

    private static void set(float[] points, int index, float x, float y) {
        points[index * 2] = x;
        points[index * 2 + 1] = y;
    }

    /** Where a set of pixels lies: their mean and their extent along y. */
    private static class Extent {
        long count, sumX, sumY;
        int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;

        void add(int x, int y) {
            count++;
            sumX += x;
            sumY += y;
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }

        float meanX() {
            return (float) sumX / count;
        }

        float meanY() {
            return (float) sumY / count;
        }
    }
}
