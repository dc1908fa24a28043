package com.calvera.baselibrary.engine.net;

import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.model.JSONResultO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.app.base.client.CommonService;

/**
 * Posts a request body to a path and tells the listener, on the main thread, what came back;
 * a failed request reaches onFailed with its message.
 */
public class PostEngine {

    /** The answer of a post to the path, on an io thread; its data stays JSON for a mapper. */
    public static io.reactivex.Observable<JSONResultO> getNetPOSTResultObservable(String path, Object body) {
        return ApiClient.getInstance().getServiceFactory().create(CommonService.class).request(path, body)
                .subscribeOn(Schedulers.io());
    }

    public static void requestObject(String path, Object body, NetResponseListener listener) {
        ApiClient.getInstance().getServiceFactory().create(CommonService.class).request(path, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailed(result);
                    }
                }, error -> {
                    JSONResultO result = new JSONResultO();
                    result.message = error.getMessage();
                    listener.onFailed(result);
                });
    }
}
