/*
 * Filter values for looking up conference participants: conference id, user name, signed-in flag
 * and sign-in type. All are public fields with getters and setters.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Participant query.
 */
public class WorkConfParticQO extends BaseQO<String> {

    /**
     * 会议id
     */
    public String workConferenceId;

    /**
     * 参会人（user）名称
     */
    public String userName;

    /**
     * 是否已签到
     */
    public boolean signedIn;

    /**
     * 签到方式
     */
    public String signInType;

    public String getSignInType() {
        return signInType;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkConferenceId() {
        return workConferenceId;
    }

    /**
     * signedIn is a primitive boolean, so it defaults to false and cannot mean "no filter". A
     * query built without calling setSignedIn carries false.
     */
    public boolean isSignedIn() {
        return signedIn;
    }

    public void setSignInType(String signInType) {
        this.signInType = signInType;
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkConferenceId(String workConferenceId) {
        this.workConferenceId = workConferenceId;
    }
}
