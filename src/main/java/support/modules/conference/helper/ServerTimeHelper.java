/*
 * Builds the common service from the client's factory and sends an empty command to
 * common/getSystemTime on the io scheduler, then observes the reply on the main thread. The
 * listener is called only when the reply is successful and carries a time. A failed result, a
 * missing time or a request error produces no call at all.
 */
package support.modules.conference.helper;

import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.common.BaseCommand;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.app.base.client.CommonService;

/**
 * Asks the server for its time; the listener hears it on the main thread (nothing when the request
 * fails).
 */
public class ServerTimeHelper {

    public interface ServerTimeListener {
        void onServerTime(long serverTime);
    }

    public void requestServerTime(ServerTimeListener listener) {
        ApiClient.getInstance().getServiceFactory().create(CommonService.class).request("common/getSystemTime", new BaseCommand())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Long time = result.isSuccess() ? result.getObject(Long.class) : null;
                    if (time != null) {
                        listener.onServerTime(time);
                    }
                }, error -> {
                });
    }
}
