package com.calvera.baselibrary.engine.net.progress;

import java.io.File;

/**
 * Uploads of images; they are staged in a temporary folder.
 */
public class UploadImageManager {

    private static final UploadImageManager INSTANCE = new UploadImageManager();

    public String imageTempPath;

    public static UploadImageManager getInstance() {
        return INSTANCE;
    }

    public void initImageTempPath(String path) {
        imageTempPath = path;
        new File(path).mkdirs();
    }
}
