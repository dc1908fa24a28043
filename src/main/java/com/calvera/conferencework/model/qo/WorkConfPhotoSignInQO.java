/*
 * Carries a photo sign-in request: the conference being signed into and the id of an image. The
 * image is referenced by id rather than held as data, and both strings pass through unchecked.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

public class WorkConfPhotoSignInQO extends BaseQO<String> {

    /**
     * 会议 id
     */
    public String workConferenceId;

    /**
     * image的id
     */
    public String imageId;

    public String getImageId() {
        return imageId;
    }

    public String getWorkConferenceId() {
        return workConferenceId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setWorkConferenceId(String workConferenceId) {
        this.workConferenceId = workConferenceId;
    }
}
