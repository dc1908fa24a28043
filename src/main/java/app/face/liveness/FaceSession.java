/*
 * Holds the mutable state shared by FaceCheckTask runs: the current track id, candidate and result
 * frames, hit counters, flags and the callback. Tasks read and write the public fields directly,
 * and only busy is atomic.
 */
package app.face.liveness;

import face.tracking.PointTrail;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 人脸检测及活体检测
 */
public class FaceSession {

    public static FaceSession instance;

    //当前日志tag
    public final String tag = FaceSession.class.getSimpleName();
    //人脸id
    public int trackId = -1;
    //业务处理器
    public ActionThread actionThread = new ActionThread("we-live-action");
    //是否已释放：为true时检测任务不再处理
    public boolean released = false;
    //动作是否可处理
    public boolean actionActive = false;
    //是否正在处理帧：防止重复触发
    public AtomicBoolean busy = new AtomicBoolean(false);
    //上一次通过活体检测的图片
    public byte[] resultFrame;
    //候选图片
    public byte[] candidateFrame;
    //候选图片质量阈值
    public float qualityThreshold = 0f;
    //结果回调
    public ResultCallback callback;
    //活体检测动作
    public String[] livenessActions = {
            "blink",
            "mouth",
            "shake",
            "nod"
    };
    //要求命中次数
    public int requiredHits = 1;
    /**
     * Counts successful action checks toward requiredHits; the task zeroes it on a pass.
     */
    public int hitCount = 0;
    //最近帧记录
    public PointTrail recentFrames = new PointTrail(3);

    /**
     * Returns the session to its initial detection state and clears busy and released; resultFrame
     * and callback are kept.
     */
    public void reset() {
        hitCount = 0;
        candidateFrame = null;
        recentFrames.points.clear();
        trackId = -1;
        actionActive = false;
        busy.set(false);
        qualityThreshold = 0f;
        released = false;
    }

    public interface ResultCallback {
        void onNotify(String notification);

        /**
         * 接口回调
         *
         * @param isSuccess true 成功
         * @param msg       提示信息
         * @param result    图片数据
         */
        void onNotify(boolean isSuccess, String msg, byte[] result);
    }
}
