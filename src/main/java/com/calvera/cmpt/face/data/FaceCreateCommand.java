package com.calvera.cmpt.face.data;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * Request body of face/create: the uploaded face image that becomes the user's face.
 */
public class FaceCreateCommand extends BaseCommand {

    /**
     * 图片id
     */
    public String imageId;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
