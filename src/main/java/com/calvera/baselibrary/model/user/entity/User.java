package com.calvera.baselibrary.model.user.entity;

import java.io.Serializable;

/**
 * The logged-in user.
 */
public class User implements Serializable {
    public String id;
    public String userType;
    public String name;
    public String mobile;
    /** The session's token, which every request carries. */
    public String token;
    /** Whether the account is bound to WeChat. */
    public boolean wxBound;
    /** The user's registered face photo; empty until a face is registered. */
    public String faceUrl;
    /** Whether the user holds a VIP membership. */
    public boolean vipMembership;
    /** A doctor's or medical worker's profile; null for other users. */
    public MedicalWorker medicalWorker;

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isVipMembership() {
        return vipMembership;
    }

    /** The account's base facts; the OA forms take the login name from it. */
    public BaseInfo baseInfo;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public static class BaseInfo implements Serializable {
        /** The name the user logs in with. */
        public String loginName;

        public String getLoginName() {
            return loginName;
        }
    }
}
