package com.calvera.conference.model.qo;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * A live sign-in by a face check: the conference, the checked face image and the join type.
 */
public class FaceConfLiveSignQO extends BaseCommand {
    public String conferenceId;
    public String imageId;
    public String joinType;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }
}
