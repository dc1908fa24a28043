package face.api;

import androidx.lifecycle.MutableLiveData;

import base.data.model.Resource;
import base.net.ApiClient;
import mvvm.base.repository.BaseRepository;

import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.cmpt.face.data.FaceConfSignCommand;
import com.calvera.cmpt.face.data.FaceConfUserInfo;
import com.calvera.cmpt.face.data.FaceCreateCommand;
import com.calvera.cmpt.face.data.FaceRegisterUserInfo;

/**
 * Each method builds a fresh command per call and passes the service call to subscribe along with
 * the caller's LiveData, which receives the result.
 */
public class FaceViewModel extends BaseRepository {

    public FaceViewModel(ApiClient apiClient) {
        super(apiClient);
    }

    /**
     * 注册人脸
     *
     * @param imageId                  图片id
     */
    public void createFace(MutableLiveData<Resource<Object>> faceCreateResultLiveData, String imageId) {
        FaceCreateCommand command = new FaceCreateCommand();
        command.setImageId(imageId);

        subscribe(faceCreateResultLiveData, getService(FaceService.class).create(command));
    }

    /**
     * 校验注册用户信息
     */
    public void checkUserInfo(MutableLiveData<Resource<FaceRegisterUserInfo>> userInfoLiveData) {
        // The check sends an empty BaseCommand; no fields are set here.
        BaseCommand command = new BaseCommand();
        subscribe(userInfoLiveData, getService(FaceService.class).checkUserInfoBeforeCreate(command));
    }

    /**
     * 签到
     *
     * @param imageId         图片id
     * @param conferenceId    会议id
     */
    public void signInFace(MutableLiveData<Resource<FaceConfUserInfo>> signInLiveData, String imageId, String conferenceId) {
        FaceConfSignCommand command = new FaceConfSignCommand();
        command.setImageId(imageId);
        command.setConferenceId(conferenceId);

        subscribe(signInLiveData, getService(FaceService.class).signInScene(command));
    }


    /**
     * Lifecycle hooks declared by BaseRepository; this class has nothing to start or stop.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
