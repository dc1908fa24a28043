/*
 * Runs the face check screen. It requires a logged-in user, hands the "face_type" and
 * "conference_id" extras to FaceDetectionVM, and then drives the UI from that view model's
 * LiveData fields. A true showTip asks for camera permission; startDetection then posts
 * startCamera, which places a CameraSurfaceView in the container and attaches a result callback to
 * the shared FaceSession. When that callback reports success, the NV21 frame is turned into a
 * rotated Bitmap and uploaded. The upload outcome comes back through registerResult,
 * oneToOneResult or oneToNResult and confUserInfo. Camera state lives in static CameraManager
 * fields, and the static FaceSession.instance is shared too, so switchCamera, onFinish, onPause,
 * onResume and onDestroy all act on those shared objects, with detector.released deciding whether
 * the session keeps processing.
 */
package com.calvera.cmpt.face.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;
import app.oa.common.util.ScreenMetrics;
import base.util.ActivityStateHelper;
import shared.base.core.utils.AppUtils;
import lib.core.face.detect.camera.CameraManager;
import app.face.liveness.ActionThread;
import app.face.liveness.FaceEngine;
import app.face.liveness.FaceSession;
import face.viewmodel.FacePreviewCallback;

import com.calvera.baselibrary.tools.permission.PermissionActivity;
import com.calvera.cmpt.face.R;
import com.calvera.cmpt.face.base.BaseFaceActivity;
import com.calvera.cmpt.face.camera.CameraSurfaceView;
import com.calvera.cmpt.face.data.FaceConfUserInfo;
import com.calvera.cmpt.face.data.FaceRegisterUserInfo;
import com.calvera.cmpt.face.databinding.FaceActivityDetectionBinding;

import java.io.ByteArrayOutputStream;

/**
 * 人脸检测界面：申请相机权限，进行活体检测并上传人脸图像，
 * 根据识别类型（face_type）和会议ID（conference_id）处理识别结果
 */
public class FaceDetectionActivity extends BaseFaceActivity
        implements PermissionActivity.PermissionCallback, FaceDetectionVM.FaceDetectionCallback {

    /**
     * 当前权限组
     */
    public String[] permissions = {Manifest.permission.CAMERA};

    /**
     * 活体检测API句柄
     */
    public FaceSession detector;

    /**
     * UI更新线程
     */
    public ActionThread uiThread;

    /**
     * 当前人脸识别校验类型及会议ID
     */
    public String faceType = "one2one";
    /**
     * Stays null unless the intent carries "conference_id"; while it is empty, the oneToNResult
     * observer ignores every result.
     */
    public String conferenceId = null;

    /**
     * 全局人脸识别操作口令
     */
    static public String faceToken;

    /**
     * 相机预览视图
     */
    public CameraSurfaceView cameraView = null;

    /** ViewModel */
    @Override
    public FaceDetectionVM createViewModel()
    {
        // The base class builds the view model from the class object; the cast holds because
        // FaceDetectionVM.class is passed.
        return (FaceDetectionVM) createViewModel(FaceDetectionVM.class);
    }

    /**
     * 读取参数并订阅数据
     *
     * @param intent
     */
    @Override
    public void handleIntent(Intent intent)
    {
        // With no login user, the session is logged out, the login screen is opened and the
        // activity closes before any observer is registered.
        if (ApiClient.getInstance().getLoginUser() == null)
        {
            ApiClient.getInstance().logout();
            navigateToLogin();
            finish();
            return;
        }

        // getStringExtra returns null for a missing extra, so the "one2one" default is replaced by
        // null when the caller omits "face_type".
        faceType = intent.getStringExtra("face_type");
        conferenceId = intent.getStringExtra("conference_id");
        // A true result from configure ends the screen before any subscription is made.
        if (((FaceDetectionVM) viewModel).configure(faceType, conferenceId))
        {
            finish();
            return;
        }

        ((FaceDetectionVM) viewModel).showTip.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show != null) {
                    if (show) {
                        // This activity is passed both as context and as PermissionCallback; a
                        // false value skips the request and loads the registration info instead.
                        AppUtils.requestPermissions(FaceDetectionActivity.this,FaceDetectionActivity.this, "请到授权相机权限，以便正常使用人脸识别功能", permissions);
                    } else {
                        ((FaceDetectionVM) viewModel).loadRegisterUserInfo();
                    }
                }
            }
        });

        // 初始化默认命令
        faceToken = ((FaceDetectionVM) viewModel).randomAction();

        // 转动菊花
        ((FaceDetectionVM) viewModel).showCamera.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show != null) {
                    if (show) {
                        // Pivots at 0.5 of the view's own width and height, so the ring spins
                        // around its centre.
                        RotateAnimation animation =
                                new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setFillAfter(true);
                        // 匀速旋转
                        animation.setInterpolator(new LinearInterpolator());
                        // Linear interpolation and endless RESTART repeats give one constant-speed
                        // turn every 2000 ms until showCamera turns false.
                        animation.setRepeatCount(Animation.INFINITE);
                        animation.setRepeatMode(Animation.RESTART);
                        animation.setDuration(2000);
                        ((FaceActivityDetectionBinding) binding).layoutShape.setAnimation(animation);
                        ((FaceActivityDetectionBinding) binding).layoutShape.startAnimation(animation);
                    } else {
                        ((FaceActivityDetectionBinding) binding).layoutShape.clearAnimation();
                    }
                }
            }
        });

        ((FaceDetectionVM) viewModel).registerUserInfo.observe(this, new Observer<Resource<FaceRegisterUserInfo>>() {
            @Override
            public void onChanged(Resource<FaceRegisterUserInfo> resource) {
                if (resource == null) {
                    return;
                }
                // Success binds the registration info into dataSource; failure shows the message
                // and closes; any other state counts as loading.
                if (resource.isSucceed()) {
                    hideLoading();
                    FaceRegisterUserInfo userInfo = resource.getData();
                    ((FaceDetectionVM) viewModel).dataSource.bindRegisterInfo(userInfo);
                } else if (resource.isFailed()) {
                    hideLoading();
                    // On failure the message is passed to onStart before the activity closes.
                    onStart(resource.getMessage());
                    finish();
                } else {
                    showLoading();
                }

            }
        });


        ((FaceDetectionVM) viewModel).registerResult.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.isSucceed()) {

                    ((FaceDetectionVM) viewModel).tip.setValue("assets://" + "face_ic_success.png");
                    ((FaceDetectionVM) viewModel).showResult.setValue(true);
                    ((FaceDetectionVM) viewModel).showProgress.setValue(false);
                    getLoadingDialog().dismiss();
                    // -1 is the value of Activity.RESULT_OK; the screen stays open, showing the
                    // success image.
                    setResult(-1);
                } else if (resource.isFailed()) {

                    ((FaceDetectionVM) viewModel).tip.setValue("assets://" + "face_ic_failure.png");
                    ((FaceDetectionVM) viewModel).showResult.setValue(false);
                    ((FaceDetectionVM) viewModel).showProgress.setValue(true);
                    // On failure the failure image and progress area are shown and the message is
                    // passed on, but the activity is not finished.
                    onStart(resource.getMessage());
                }

            }
        });

        ((FaceDetectionVM) viewModel).oneToOneResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource == null) {
                    return;
                }
                // Success returns the received string to the caller as "image_id" with result -1;
                // failure resets the screen through onFinish so detection starts again.
                if (resource.isSucceed()) {
                    hideLoading();
                    Intent intent = new Intent();
                    intent.putExtra("image_id", resource.getData());
                    setResult(-1, intent);
                    finish();
                } else if (resource.isFailed()) {
                    hideLoading();
                    onStart(resource.getMessage());
                    onFinish();
                } else {
                    showLoading();
                }
            }
        });
        ((FaceDetectionVM) viewModel).oneToNResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource == null) {
                    return;
                }

                // 1:N results only matter when a conference id was given.
                if (TextUtils.isEmpty(conferenceId))
                    return;

                // Clearing confUserInfo first keeps a stale value from showing before the new
                // lookup; a failure is converted into confUserInfo so the same observer renders
                // it.
                if (resource.isSucceed())
                {
                    ((FaceDetectionVM) viewModel).confUserInfo.setValue(null);
                    ((FaceDetectionVM) viewModel).loadConfUserInfo(resource.getData());
                } else {
                    ((FaceDetectionVM) viewModel).confUserInfo.setValue(Resource.convert(resource, null));
                }
            }
        });

        ((FaceDetectionVM) viewModel).confUserInfo.observe(this, new Observer<Resource<FaceConfUserInfo>>() {
            @Override
            public void onChanged(Resource<FaceConfUserInfo> resource) {
                if (resource == null) {
                    return;
                }

                // Success and failure both open the result panel through showError and bind the
                // sign-in info, with the failure message added only on failure; oneToNResult is
                // then set to null, and its observer returns early on that value.
                if (resource.isSucceed())
                {
                    hideLoading();
                    ((FaceDetectionVM) viewModel).showError.setValue(true);
                    ((FaceDetectionVM) viewModel).faceSource.bindSignInInfo(resource.getData(), null);
                    ((FaceDetectionVM) viewModel).oneToNResult.setValue(null);
                }
                else if (resource.isFailed())
                {
                    hideLoading();
                    ((FaceDetectionVM) viewModel).showError.setValue(true);
                    ((FaceDetectionVM) viewModel).faceSource.bindSignInInfo(resource.getData(), resource.getMessage());
                    ((FaceDetectionVM) viewModel).oneToNResult.setValue(null);
                }
                else
                {
                    showLoading();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.face_activity_detection;
    }

    /**
     * 绑定视图
     */
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel)
    {
        // The casts go unused; setupLayoutSizes works from the activity's own binding and
        // viewModel fields.
        FaceActivityDetectionBinding activityDetectionBinding = (FaceActivityDetectionBinding) binding;
        FaceDetectionVM faceDetectionVM = (FaceDetectionVM) viewModel;

        setupLayoutSizes();
    }

    /**
     * 设置布局尺寸
     */
    public void setupLayoutSizes() {

        // 设置状态栏高度
        int resourceId = this.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform dimension is missing, the spacer gets height 0 and collapses.
        int height = 0;
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            height = this.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) ((FaceActivityDetectionBinding) binding).viewTopStatus.getLayoutParams();
        lp1.height = height;
        ((FaceActivityDetectionBinding) binding).viewTopStatus.setLayoutParams(lp1);
        ((FaceActivityDetectionBinding) binding).setViewModel((FaceDetectionVM) viewModel);


        // 配置摄像头管理器
        CameraManager.init(this);
        // Preview frames reach FacePreviewCallback through a static field, so this activity stays
        // referenced until onDestroy clears it.
        CameraManager.previewCallback = new FacePreviewCallback(this);

        // 初始化UI线程
        uiThread = new ActionThread("UI_update");

        double sw = ScreenMetrics.screenWidth;
        // Example: screen width 1080 gives sww 648.
        int sww = (int) (sw * 0.6);

        // 宽度按屏幕比例，高度按宽度3:4
        ViewGroup.LayoutParams lp = ((FaceActivityDetectionBinding) binding).flCameraContainer.getLayoutParams();
        lp.width = sww;
        // The multiplication comes before the division so integer rounding happens once: 648 * 4 /
        // 3 = 864, a 3:4 container.
        lp.height = sww * 4 / 3;
        ((FaceActivityDetectionBinding) binding).flCameraContainer.setLayoutParams(lp);

        lp = ((FaceActivityDetectionBinding) binding).ivFaceFrame.getLayoutParams();
        lp.width = sww;
        // The face frame is a square as wide as the camera container.
        lp.height = sww;
        ((FaceActivityDetectionBinding) binding).ivFaceFrame.setLayoutParams(lp);

        lp = ((FaceActivityDetectionBinding) binding).layoutShape.getLayoutParams();
        // The rotating ring is 45 dp larger than the frame; at density 3.0 that is 648 + 135 = 783
        // px.
        lp.width = (int) (sww + (ScreenMetrics.density * 45));
        lp.height = (int) (sww + (ScreenMetrics.density * 45));
        ((FaceActivityDetectionBinding) binding).layoutShape.setLayoutParams(lp);

        ((FaceActivityDetectionBinding) binding).setActionHandler(this);
    }

    /**
     * 显示检测界面并启动摄像头
     */
    @Override
    public void startDetection() {
        ((FaceDetectionVM) viewModel).loading.setValue(true);
        ((FaceActivityDetectionBinding) binding).clFaceRoot.setVisibility(View.VISIBLE);

        isUserLoggedIn();

        // The no-argument Handler posts to the calling thread's looper; the 1 ms delay runs
        // startCamera on a later loop pass, after the visibility change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startCamera();
            }
        }, 1);
    }


    /**
     * 检查人脸引擎是否就绪
     */
    public boolean isUserLoggedIn() {
        FaceEngine engine = FaceEngine.getInstance();
        if (!engine.isReady()) {
            return false;
        }

        return true;
    }

    /**
     * 启动摄像头检测线程
     */
    public void startCamera() {

        ((FaceDetectionVM) viewModel).showCamera.postValue(true);
        // A fresh surface view replaces whatever the container held, so only one preview is
        // attached.
        cameraView = new CameraSurfaceView(this);
        ((FaceActivityDetectionBinding) binding).flCameraContainer.removeAllViews();
        ((FaceActivityDetectionBinding) binding).flCameraContainer.addView(cameraView);

        // The session is created lazily as a static instance; onDestroy sets it back to null, so
        // the next start builds a new one.
        if (FaceSession.instance == null) {
            FaceSession.instance = new FaceSession();
        }

        detector = FaceSession.instance;

        // 回调显示结果
        detector.callback = new FaceSession.ResultCallback() {

            @Override
            public void onNotify(String tip) {
                // Every tip re-arms action checking 800 ms later, unless the session has been
                // released in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!detector.released) {
                            detector.actionActive = true;
                        }
                    }
                }, 800);
                ((FaceDetectionVM) viewModel).message.postValue(tip);
            }

            @Override
            public void onNotify(boolean success, String error, byte[] bytes) {
                // Success stops the spinner, marks the session released and freezes the preview so
                // the captured frame is the last one processed.
                if (success) {
                    ((FaceDetectionVM) viewModel).showCamera.postValue(false);
                    detector.released = true;
                    if (CameraManager.camera != null) {
                        CameraManager.camera.stopPreview();
                    }
                    // The frame is read as 640x480 NV21, matching the preview size set in
                    // switchCamera, and compressed to JPEG at quality 100 so BitmapFactory can
                    // decode it.
                    YuvImage yuvimage = new YuvImage(bytes,
                            ImageFormat.NV21,
                            640,
                            480,
                            null);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    yuvimage.compressToJpeg(new Rect(0, 0,
                            640, 480), 100, baos);

                    byte[] rawImage = baos.toByteArray();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);

                    Matrix matrix = new Matrix();
                    int orientation = CameraManager.orientation;
                    if (CameraManager.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        // The front camera rotates by the negative orientation about the frame
                        // centre (320, 240) and then mirrors horizontally; the back camera only
                        // rotates. With orientation 90, createBitmap yields a 480x640 bitmap.
                        matrix.postRotate(-orientation, 320, 240);
                        matrix.postScale(-1f, 1f);
                    } else {
                        matrix.postRotate(orientation, 320, 240);
                    }
                    Bitmap rotaBitmap = Bitmap.createBitmap(bitmap, 0, 0, 640, 480, matrix, true);
                    ((FaceDetectionVM) viewModel).uploadImage(rotaBitmap);

                } else {
                    ((FaceDetectionVM) viewModel).message.postValue(error);
                }
            }
        };
    }

    /**
     * 隐藏错误提示并重新检测
     */
    @Override
    public void onRetry() {
        ((FaceDetectionVM) viewModel).showError.setValue(false);
        // Hides the result panel, then resets and restarts detection through onFinish.
        onFinish();
    }

    /**
     * 取消检测并退出识别界面
     */
    @Override
    public void onCancel3() {
        ((FaceDetectionVM) viewModel).loading.setValue(false);
        // Clears the loading flag before closing.
        finish();
    }

    @Override
    public void onCancel2() { finish(); }

    @Override
    public void onConfirm()
    {
        ((FaceDetectionVM) viewModel).showTip.setValue(true);
    }

    @Override
    public void onCancel() { finish(); }

    @Override
    public boolean isAutoCloseEnabled()
    {
        // Tells the base class not to close this screen automatically.
        return false;
    }

    /**
     * 切换前后摄像头
     */
    @Override
    public void switchCamera()
    {
        // Nothing can be switched until startCamera has created the view and the session.
        if (cameraView == null ||detector == null)
            return;

        ((FaceActivityDetectionBinding) binding).ivBack.setEnabled(false);
        // The back button stays disabled while switching; the reset session is marked released so
        // frames arriving during the switch are ignored.
        detector.reset();
        detector.released = true;

        CameraManager.init(this);
        SurfaceHolder holder = cameraView.getHolder();

        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        // The target is the facing opposite the current one; the loop looks for the first camera
        // with that facing.
        int numCameras = Camera.getNumberOfCameras();
        int facing = CameraManager.facing;
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        } else {
            facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }

        int idx = -1;
        for (int i = 0; i < numCameras; i++)
        {
            Camera.getCameraInfo(i, camInfo);
            if (camInfo.facing == facing)
            {
                idx = i;
                break;
            }
        }

        // With no camera of the opposite facing, the facing stays as it is and the block below is
        // skipped, so the current camera keeps running.
        facing = idx >= 0 ? camInfo.facing : CameraManager.facing;
        if (CameraManager.facing != facing) {
            CameraManager.facing = facing;
            // The old camera must be released first; a non-null camera after release is treated as
            // an error rather than opening a second one.
            CameraManager.release();
            if (CameraManager.camera != null)
                throw  new RuntimeException("camera already initialized!");
            CameraManager.camera = Camera.open(facing);
            if (CameraManager.camera == null)
                throw  new RuntimeException("Unable to open camera");
            CameraManager.facing = facing;

            Camera.Parameters param = CameraManager.camera.getParameters();
            // Camera API frame rates are scaled by 1000, so 30 * 1000 asks for 30 fps.
            CameraManager.setPreviewFps(param, 30 * 1000);
            param.setRecordingHint(true);
            CameraManager.camera.setParameters(param);

            // 640x480 picture and preview sizes match the fixed dimensions used when the success
            // frame is converted.
            CameraManager.setPictureSize(CameraManager.camera, 640, 480);
            CameraManager.setPreviewSize(CameraManager.camera, 640, 480);

            CameraManager.camera.setDisplayOrientation(CameraManager.orientation);
            CameraManager.startPreview(holder);
        }

        // 重新获取一个命令
        faceToken = ((FaceDetectionVM) viewModel).randomAction();
        ((FaceDetectionVM) viewModel).message.postValue("");

        // A new action token is drawn first, and the session is then re-enabled for the new
        // camera.
        detector.released = false;
        ((FaceDetectionVM) viewModel).showCamera.postValue(true);

        // 延时恢复切换按钮
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((FaceActivityDetectionBinding) binding).ivBack.setEnabled(true);
            }
        }, 1000);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ActivityStateHelper.setup(this, null);
        ActivityStateHelper.apply(this);

        // Resumes the preview that onPause stopped; the static camera is null until one has been
        // opened.
        if (CameraManager.camera != null)
            CameraManager.camera.startPreview();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (CameraManager.camera != null)
            CameraManager.camera.stopPreview();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops the static reference to the frame callback created with this activity.
        CameraManager.previewCallback = null;
        if (detector != null)
        {
            // Marks the session released, removes pending actions from the action thread's handler
            // and stops that thread; quitSafely exists only from API 18 (JELLY_BEAN_MR2), so older
            // systems use quit.
            detector.released = true;

            // 关闭动作检测线程
            ActionThread thread = detector.actionThread;
            if (thread != null)
            {
                Handler handler = thread.handler;
                if (handler != null)
                    handler.removeCallbacksAndMessages(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                    thread.quitSafely();
                else
                    thread.quit();
                detector.actionThread = null;
            }

            // Clearing the singleton makes the next startCamera create a new session.
            if (FaceSession.instance != null)
                FaceSession.instance = null;
        }
    }

    /**
     * 重置界面状态并重新开始检测
     */
    @Override
    public void onFinish()
    {
        ((FaceDetectionVM) viewModel).showProgress.setValue(false);
        ((FaceDetectionVM) viewModel).showResult.setValue(false);
        ((FaceDetectionVM) viewModel).showError.setValue(false);

        ((FaceDetectionVM) viewModel).message.postValue("");
        // Requires startCamera to have set detector and cameraView; the session is reset and
        // re-enabled before the preview restarts on the same surface.
        detector.reset();
        detector.released = false;

        ((FaceDetectionVM) viewModel).showCamera.postValue(true);
        CameraManager.startPreview(cameraView.getHolder());
    }

}
