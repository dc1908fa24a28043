package com.calvera.baselibrary.engine.net.progress;

import com.calvera.baselibrary.engine.net.model.JSONResultO;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The image upload: a JPEG as the multipart part "file"; the answer's data is the stored image
 * {id, url}.
 */
public interface UploadImageService {

    @Multipart
    @POST("common/uploadImage")
    Observable<JSONResultO> uploadImage(@Part MultipartBody.Part file);
}
