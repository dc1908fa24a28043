package com.calvera.cmpt.face.data;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * Request body of conference/scene_face_sign_in: the face image taken on site and the conference.
 */
public class FaceConfSignCommand extends BaseCommand {

    /**
     * 图片id
     */
    public String imageId;

    /**
     * 会议id
     */
    public String conferenceId;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }
}
