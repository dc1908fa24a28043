/*
 * Declares the Retrofit endpoints for face registration, for checking the user's details before
 * registration, and for face sign-in at a conference venue. Each method POSTs its command as the
 * request body and returns an RxJava Observable of an ApiResponse wrapping the typed payload.
 */
package face.api;

import app.platform.core.data.response.ApiResponse;

import io.reactivex.Observable;

import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.cmpt.face.data.FaceConfSignCommand;
import com.calvera.cmpt.face.data.FaceConfUserInfo;
import com.calvera.cmpt.face.data.FaceCreateCommand;
import com.calvera.cmpt.face.data.FaceRegisterUserInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaceService {

    /**
     * 注册人脸
     */
    @POST("face/create")
    Observable<ApiResponse<Object>> create(@Body FaceCreateCommand command);

    /**
     * 校验注册用户信息
     */
    @POST("face/check_user_info_before_create")
    Observable<ApiResponse<FaceRegisterUserInfo>> checkUserInfoBeforeCreate(
            @Body BaseCommand baseCommand);

    /**
     * 签到
     */
    @POST("conference/scene_face_sign_in")
    Observable<ApiResponse<FaceConfUserInfo>> signInScene(@Body FaceConfSignCommand command);

}
