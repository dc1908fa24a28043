package com.calvera.conference.model.command.user;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * A sign-in to a conference: by a photo (imageId) or, without one, the live automatic sign-in.
 */
public class OperateSignInCommand extends BaseCommand {
    public String conferenceId;
    public String joinType;
    public String imageId;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
