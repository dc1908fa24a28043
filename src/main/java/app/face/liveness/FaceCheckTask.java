/*
 * Processes one camera frame for a FaceSession. It tracks faces and rejects any frame without
 * exactly one well-posed, well-placed face. It then scores frame quality and runs the requested
 * liveness action check. Session fields such as trackId, candidateFrame, qualityThreshold,
 * hitCount and actionActive carry state from frame to frame. Prompts and results go out through
 * the session callback. A pass is reported once hitCount reaches requiredHits, and actionActive is
 * then turned off.
 */
package app.face.liveness;

import android.text.TextUtils;

import java.util.Arrays;

import webank.com.facetracker.FaceTracker;

/**
 * 人脸检测、质量评估及动作活体检测任务
 */
public class FaceCheckTask implements Runnable {

    public final FaceSession session;
    public final byte[] frameData;
    public final String actionType;

    public FaceCheckTask(FaceSession session, byte[] frameData, String actionType) {
        this.session = session;
        this.frameData = frameData;
        this.actionType = actionType;
    }

    @Override
    public void run() {
        // A released session drops the frame before claiming the busy flag.
        if (session.released) {
            return;
        }
        //防止并发处理
        if (!session.busy.compareAndSet(false, true)) {
            return;
        }
        byte[] data = frameData;
        // The frame is treated as 640x480, and these dimensions also scale the placement checks
        // below.
        int width = 640;
        int height = 480;
        int checkConfig = 7;
        FaceTracker.TrackedFace[] trackedFaces = FaceEngine.getInstance().faceTracker.trackYUV(data, width, height, checkConfig, null);
        if (trackedFaces == null || trackedFaces.length == 0) {
            //未录入到人脸，不进行活体检测
            session.callback.onNotify(false, "未识别到人脸", data);
            session.busy.set(false);
            return;
        }
        if (trackedFaces.length > 1) {
            session.callback.onNotify(false, "识别到多张人脸", data);
            session.busy.set(false);
            return;
        }
        FaceTracker.TrackedFace trackedFace = trackedFaces[0];
        String toast = null;
        //人脸角度确保接近平视
        String dump = trackedFace.yaw + ";" + trackedFace.pitch + ";" + trackedFace.roll;
        // Pose checks run in order and only the first failing one produces a prompt; for example,
        // yaw 35 with pitch 25 yields only the head-shake warning.
        if (Math.abs(trackedFace.yaw) > 30) {
            toast = "请勿摇头";
        } else if (trackedFace.pitch < -20) {
            toast = "请勿低头";
        } else if (trackedFace.pitch > 20) {
            toast = "请勿抬头";
        } else if (Math.abs(trackedFace.roll) > 15) {
            toast = "请勿侧头";
        } else if (trackedFace.xyAllPoints[64] - trackedFace.xyAllPoints[0] >= height * 0.7
                || trackedFace.xyAllPoints[33] - trackedFace.xyAllPoints[71] >= width * 0.7) {
            toast = "离远一点";
        } else if (trackedFace.xyAllPoints[0] < height * 0.05 || trackedFace.xyAllPoints[71] < width * 0.05
                || trackedFace.xyAllPoints[64] > height * 0.95 || trackedFace.xyAllPoints[33] > width * 0.95) {
            toast = "请勿将脸移出框外";
        } else if (trackedFace.xyAllPoints[64] - trackedFace.xyAllPoints[0] < height * 0.25
                || trackedFace.xyAllPoints[33] - trackedFace.xyAllPoints[71] < width * 0.15) {
            toast = "靠近一点";
        }
        if (!TextUtils.isEmpty(toast)) {
            //本次识别不正常：需要角度、位置正
            session.callback.onNotify(false, toast, data);
            session.busy.set(false);
            return;
        }
        float qualityScore = FaceEngine.getInstance().qualityEvaluator.evaluateYUV(trackedFace.bbox, data, width, height, checkConfig);
        // frontScore falls linearly from 1 for a frontal face; yaw 10, pitch 5, roll 3 gives 1 -
        // 18/270 ≈ 0.933, and the pose gates above keep it at least 1 - 65/270 ≈ 0.759.
        float frontScore = (1f - (Math.abs(trackedFace.yaw) + Math.abs(trackedFace.pitch) + Math.abs(trackedFace.roll)) / 270f);
        float totalScore = qualityScore * 0.5f + frontScore * 0.5f;
        //分数超过阈值时更新候选帧
        if (totalScore > session.qualityThreshold) {
            session.candidateFrame = data;
            session.qualityThreshold = totalScore;
        }
        // A different traceId means a new tracked face. The detector is reset only for the listed
        // action names, and a nonzero reset result aborts the frame before trackId changes, so the
        // reset is tried again on the next frame.
        if (session.trackId != trackedFace.traceId) {
            if (Arrays.asList(session.livenessActions).contains(actionType)) {
                int resetResult = FaceEngine.getInstance().actionDetector.Reset(actionType);
                if (resetResult != 0) {
                    session.callback.onNotify(false, "动作重置失败", data);
                    session.busy.set(false);
                    return;
                }
            }
            //最新人脸id变化，重新设置活体检测状态
            session.trackId = trackedFace.traceId;
            session.resultFrame = null;
        }
        //提示当前动作
        String prompt;
        switch (actionType) {
            case "blink":
                prompt = "拿起手机，眨眨眼";
                break;
            case "mouth":
                prompt = "拿起手机，张张嘴";
                break;
            case "shake":
                prompt = "拿起手机，摇摇头";
                break;
            case "nod":
                prompt = "拿起手机，点点头";
                break;
            case "none":
                prompt = "请保持头部在采集区域内";
                break;
            default:
                prompt = "错误的动作类型";
                break;
        }
        // The prompt is sent for every accepted frame, even when action detection is inactive.
        session.callback.onNotify(prompt);
        //动作检测未开启时不检测活体
        if (!session.actionActive) {
            session.busy.set(false);
            return;
        }
        int liveCheckResult;
        // A result of 0 counts as a detected action. "none" passes at once with the best
        // candidate, and unknown types get -1 and never pass.
        switch (actionType) {
            case "blink":
                liveCheckResult = FaceEngine.getInstance().actionDetector.Blink(true, trackedFace.bbox, trackedFace.xyAllPoints);
                break;
            case "mouth":
                liveCheckResult = FaceEngine.getInstance().actionDetector.Mouth(true, trackedFace.bbox, trackedFace.xyAllPoints);
                break;
            case "nod":
                liveCheckResult = FaceEngine.getInstance().actionDetector.Nod(true, trackedFace.pitch);
                break;
            case "shake":
                liveCheckResult = FaceEngine.getInstance().actionDetector.Shake(true, trackedFace.yaw);
                break;
            case "none":
                session.resultFrame = session.candidateFrame;
                liveCheckResult = 0;
                break;
            default:
                liveCheckResult = -1;
                break;
        }
        if (liveCheckResult != 0) {
            // While no hit has been counted, resultFrame follows the best candidate, so a pass
            // reports that image.
            if (session.hitCount == 0) {
                //未识别成功，使用候选图片作为结果图片
                session.resultFrame = session.candidateFrame;
            }
            session.busy.set(false);
            return;
        }
        // hitCount is not cleared on a failed check, so hits need not be consecutive: with
        // requiredHits 2, hit, miss, hit passes.
        session.hitCount++;
        if (session.hitCount < session.requiredHits) {
            //未达到要求命中次数，继续检测
            session.busy.set(false);
            return;
        }
        //本次动作跟踪成功
        session.hitCount = 0;
        //检测成功，挂起检测
        session.callback.onNotify(true, "通过验证", session.resultFrame);
        // The callback may release the session, so this is checked again before changing state.
        if (session.released) {
            //已经释放，不继续处理
            return;
        }
        // Clearing actionActive suspends action checking until something sets it true again.
        session.actionActive = false;
    }
}
