package com.calvera.baselibrary.engine.net.progress;

import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.model.JSONResultO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

    /**
     * Compresses the task's image into the temp folder and posts it on a background thread; the
     * staged file is deleted once the answer is in, and the task's listeners hear it on the main
     * thread. A failure before the server answers reaches them with code -1 and its message.
     */
    public void addUploadImageTask(UploadImageTask task) {
        // the temp folder is set at login; before that the app's cache serves
        File dir = new File(imageTempPath != null ? imageTempPath : ApiClient.getInstance().config.cachePath);
        UploadImageService service = ApiClient.getInstance().getServiceFactory().create(UploadImageService.class);
        Observable.fromCallable(() -> task.compress(dir))
                .flatMap(file -> service.uploadImage(MultipartBody.Part.createFormData("file", file.getName(),
                                RequestBody.create(MediaType.parse("image/jpeg"), file)))
                        .doFinally(file::delete))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::deliver, error -> {
                    JSONResultO result = new JSONResultO();
                    result.code = -1;
                    result.message = error.getMessage();
                    task.deliver(result);
                });
    }
}
