package com.calvera.cmpt.face.data;

/**
 * The user's details that are confirmed before a face is registered
 * (face/check_user_info_before_create).
 */
public class FaceRegisterUserInfo {

    public String userName;
    public String mobile;
    public String title;
    public String unitName;
    public String remark;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getRemark() {
        return remark;
    }
}
