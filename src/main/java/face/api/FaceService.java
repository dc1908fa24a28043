package face.api;

import base.data.model.ApiResponse;

import c.a.l;

import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.cmpt.face.data.FaceConfSignCommand;
import com.calvera.cmpt.face.data.FaceConfUserInfo;
import com.calvera.cmpt.face.data.FaceCreateCommand;
import com.calvera.cmpt.face.data.FaceRegisterUserInfo;

import j.t.a_2;
import j.t.m;

/**
 * Each method sends its command to the relative path in its annotation and yields an ApiResponse
 * wrapping the result type.
 */
public interface FaceService {

    /**
     * 注册人脸
     */
    @m("face/create")
    l<ApiResponse<Object>> create(@a_2 FaceCreateCommand command);

    /**
     * 校验注册用户信息
     */
    @m("face/check_user_info_before_create")
    l<ApiResponse<FaceRegisterUserInfo>> checkUserInfoBeforeCreate(
            @a_2 BaseCommand baseCommand);

    /**
     * 签到
     */
    @m("conference/scene_face_sign_in")
    l<ApiResponse<FaceConfUserInfo>> signInScene(@a_2 FaceConfSignCommand command);

}
