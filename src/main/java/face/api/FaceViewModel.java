/*
 * Wraps the face endpoints for callers that observe LiveData. Each public method fills a command
 * object from its arguments, builds FaceService through the inherited createApi, and passes the
 * resulting Observable and the caller's LiveData to the inherited request helper. The class keeps
 * no state of its own, so its methods can be called in any order.
 */
package face.api;

import androidx.lifecycle.MutableLiveData;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import app.platform.mvvm.base.repository.BaseRepository;

import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.cmpt.face.data.FaceConfSignCommand;
import com.calvera.cmpt.face.data.FaceConfUserInfo;
import com.calvera.cmpt.face.data.FaceCreateCommand;
import com.calvera.cmpt.face.data.FaceRegisterUserInfo;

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

        request(faceCreateResultLiveData, createApi(FaceService.class).create(command));
    }

    /**
     * 校验注册用户信息
     */
    public void checkUserInfo(MutableLiveData<Resource<FaceRegisterUserInfo>> userInfoLiveData) {
        // This method sets no fields on the command, so a bare BaseCommand is posted.
        BaseCommand command = new BaseCommand();
        request(userInfoLiveData, createApi(FaceService.class).checkUserInfoBeforeCreate(command));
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

        request(signInLiveData, createApi(FaceService.class).signInScene(command));
    }


    /**
     * Both lifecycle hooks are empty because the class holds no fields to set up or release.
     */
    @Override
    public void init() {

    }

    @Override
    public void clear() {

    }
}
