/*
 * Drives a face capture screen in one of three modes: "register", "one2one" and "one2N". Any other
 * mode value is treated as a sign-in that needs input. configure must run first, because it stores
 * the mode and faceId that randomAction, loadConfUserInfo and uploadImage read later. configure
 * sets the title, tip visibility and camera availability, and uploadImage fills the result for the
 * current mode. For registration, the uploaded image id goes to createFace, whose outcome reaches
 * registerResult through uploadResult.
 */
package com.calvera.cmpt.face.ui;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.data.model.Resource;
import face.api.FaceViewModel;
import face.viewmodel.FaceRegisterBinder;
import face.viewmodel.FaceSignInBinder;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.cmpt.face.data.FaceConfUserInfo;
import com.calvera.cmpt.face.data.FaceRegisterUserInfo;

import java.util.Random;

public class FaceDetectionVM extends BaseVM<FaceViewModel> {

    /**
     * Callback contract for the screen's host that joins the register binder's confirm callback
     * and the sign-in binder's retry callback, and adds three more hooks.
     */
    public interface FaceDetectionCallback extends FaceRegisterBinder.ConfirmCallback,
            FaceSignInBinder.RetryCallback {
        void onCancel2();

        void onStart();

        void onFinish();
    }

    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> backgroundImage = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();

    /**
     * Set only by configure and compared by exact string against "register", "one2one" and
     * "one2N", so an unmatched value makes uploadImage post no result.
     */
    public String mode;
    /**
     * Stored by configure and passed unchanged to signInFace by loadConfUserInfo; in "one2N" mode
     * an empty value makes configure ask for input.
     */
    public String faceId;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> cameraAvailable = new MutableLiveData<>();
    public MutableLiveData<Boolean> showCamera = new MutableLiveData<>();
    public MutableLiveData<Boolean> showResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgress = new MutableLiveData<>();

    public MutableLiveData<String> tip = new MutableLiveData<>();
    public MutableLiveData<Boolean> showTip = new MutableLiveData<>();

    public MutableLiveData<Boolean> showError = new MutableLiveData<>();

    /**
     * Gives registration one observable result: uploadImage posts loading and error states here
     * directly, while the outcome of createFace arrives through uploadResult.
     */
    public MediatorLiveData<Resource<Object>> registerResult = new MediatorLiveData<>();
    public MutableLiveData<Resource<Object>> uploadResult = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> oneToOneResult = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> oneToNResult = new MutableLiveData<>();

    public MutableLiveData<Resource<FaceConfUserInfo>> confUserInfo = new MutableLiveData<>();
    public MutableLiveData<Resource<FaceRegisterUserInfo>> registerUserInfo = new MutableLiveData<>();

    public FaceRegisterBinder dataSource = new FaceRegisterBinder();

    public FaceSignInBinder faceSource = new FaceSignInBinder();

    /**
     * Indexed by randomAction with a fixed bound of 4, so this array must keep at least four
     * entries.
     */
    public String[] livenessActions = new String[]{"blink", "mouth", "shake", "nod"};

    public FaceDetectionVM(ApiClient apiClient, FaceViewModel repository) {
        super(apiClient, repository);
        backgroundImage.setValue("assets://face_bg_live_detection.png");
        loading.setValue(false);

        // Re-wraps each non-null createFace result into registerResult with Resource.convert,
        // keeping its data; null emissions are ignored.
        registerResult.addSource(uploadResult, resource -> {
            if (resource != null) {
                registerResult.setValue(Resource.convert(resource, resource.getData()));
            }
        });
    }

    /**
     * Returns whether the caller must collect extra input. It is false for "register", for
     * "one2one" and for "one2N" with a non-empty faceId. It is true for "one2N" with a null or
     * empty faceId and for any unknown mode. Tips show in every mode except "register".
     */
    public boolean configure(String mode, String faceId) {
        this.faceId = faceId;
        this.mode = mode;

        boolean needInput;
        boolean showTipI;

        if (TextUtils.equals(mode, "register")) {
            title.setValue("人脸照片验证");
            needInput = false;
            showTipI = false;
        } else if (TextUtils.equals(mode, "one2one")) {
            title.setValue("人脸识别签到");
            needInput = false;
            showTipI = true;
        } else if (TextUtils.equals(mode, "one2N")) {
            title.setValue("人脸识别签到");
            if (TextUtils.isEmpty(faceId)) {
                needInput = true;
                showTipI = true;
            } else {
                needInput = false;
                showTipI = true;
            }
        } else {
            title.setValue("人脸识别签到");
            needInput = true;
            showTipI = true;
        }

        showTip.setValue(showTipI);

        // one2N needs both a front and a back camera
        MutableLiveData<Boolean> mutableCameraAvailable = cameraAvailable;
        // Stays false in every mode except "one2N", so cameras are reported available only in that
        // mode.
        boolean bool = false;
        if (TextUtils.equals(mode, "one2N")) {
            int frontCameraId = -1;
            int backCameraId = -1;
            int numberOfCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // Keeps the first index seen for each facing. For example, cameras [front, back,
            // front] give front 0 and back 1. A device with only front cameras leaves backCameraId
            // at -1, so availability stays false.
            for (int i = 0; i < numberOfCameras; i++) {
                android.hardware.Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        && frontCameraId == -1) {
                    frontCameraId = i;
                } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK
                        && backCameraId == -1) {
                    backCameraId = i;
                }
            }
            if (frontCameraId >= 0 && backCameraId >= 0) {
                bool = true;
            }
        }
        mutableCameraAvailable.setValue(bool);

        return needInput;
    }

    /**
     * "one2N" skips the liveness gesture by returning "none"; other modes pick one action
     * uniformly, since nextInt(4) yields an index from 0 to 3.
     */
    public String randomAction() {
        if (TextUtils.equals(mode, "one2N")) {
            return "none";
        }
        int max = 4;
        Random rand = new Random();
        int action = rand.nextInt(max);
        return livenessActions[action];
    }

    public void loadRegisterUserInfo() {
        repository.checkUserInfo(registerUserInfo);
    }

    public void loadConfUserInfo(String phone) {
        repository.signInFace(confUserInfo, phone, faceId);
    }

    /**
     * Announces loading on the current mode's result, then queues the bitmap with the shared
     * upload manager; the listener routes failure or success back to the same mode's LiveData.
     */
    public void uploadImage(Bitmap picture) {

        if (TextUtils.equals(mode, "register")) {
            registerResult.postValue(Resource.loading(null));
        } else if (TextUtils.equals(mode, "one2one")) {
            oneToOneResult.postValue(Resource.loading(null));
        } else if (TextUtils.equals(mode, "one2N")) {
            oneToNResult.postValue(Resource.loading(null));
        }

        UploadImageTask task = new UploadImageTask.Builder().setBitmap(picture).setImageListener(new UploadImageTask.ImageListener() {
            @Override
            public void onFailed(String errCode, String errMessage) {
                if (TextUtils.equals(mode, "register")) {
                    registerResult.setValue(Resource.error(new DataException(errMessage)));
                } else if (TextUtils.equals(mode, "one2one")) {
                    oneToOneResult.setValue(Resource.error(new DataException(errMessage)));
                } else if (TextUtils.equals(mode, "one2N")) {
                    oneToNResult.setValue(Resource.error(new DataException(errMessage)));
                }
            }

            @Override
            public void onSuccess(Image image) {
                // A success without an image or an id is turned into a failure with code "-1", so
                // observers see an error rather than a success with no id.
                if (image == null || TextUtils.isEmpty(image.getId())) {
                    onFailed("-1", "服务器异常！");
                    return;
                }

                if (TextUtils.equals(mode, "register")) {
                    // Registration does not finish here: the created face lands in uploadResult
                    // and is forwarded to registerResult by the mediator source set up in the
                    // constructor.
                    repository.createFace(uploadResult, image.getId());
                } else if (TextUtils.equals(mode, "one2one")) {
                    oneToOneResult.setValue(Resource.success(image.getId()));
                } else if (TextUtils.equals(mode, "one2N")) {
                    oneToNResult.setValue(Resource.success(image.getId()));
                }
            }
        }).build();

        UploadImageManager.getInstance().addUploadImageTask(task);
    }
}
