/*
 * Sends an id and type through CommonService to the redirect endpoint on the I/O scheduler, turns
 * the answer into a single address string, and delivers it to a BaseDataObserver on the Android
 * main thread.
 */
package modules.shared.conference.data;

import app.core.conference.ApiUrls;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.model.common.BaseQO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.app.base.client.CommonService;

/**
 * Asks the server for the address that an item (its id and type, e.g. a conference's certificate)
 * opens; the observer hears it on the main thread.
 */
public class ServerTimeHelper {

    public static void fetchRedirectUrl(BaseDataObserver<String> observer, String id, String type) {
        RedirectQO qo = new RedirectQO();
        qo.setId(id);
        qo.type = type;
        ApiClient.getInstance().getServiceFactory().create(CommonService.class).request(ApiUrls.REDIRECT_URL, qo)
                .map(result -> {
                    // Throwing inside map turns a refused answer into a DataException that RxJava
                    // routes to the observer's onError, carrying the server's message.
                    if (!result.isSuccess()) {
                        throw new DataException(result.getMessage());
                    }
                    String url = result.getObject(String.class);
                    // RxJava 2 does not allow null from map, so a missing address reaches the
                    // observer as an empty string.
                    return url == null ? "" : url;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The query body: the id set through BaseQO plus a public type field sent with it.
     */
    public static class RedirectQO extends BaseQO<String> {
        public String type;
    }
}
