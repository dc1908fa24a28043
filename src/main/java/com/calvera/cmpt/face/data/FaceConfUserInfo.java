/*
 * Carries five display strings for a recognised attendee. The getters return the public fields
 * unchanged, and nothing here fills, checks or formats them, so any may be null.
 */
package com.calvera.cmpt.face.data;

/**
 * The attendee that an on-site face sign-in recognised (conference/scene_face_sign_in).
 */
public class FaceConfUserInfo {

    public String userName;
    public String mobile;
    public String title;
    public String unitName;
    public String headImageUrl;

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

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
