/*
 * Forwards each request's success or failure to a wrapped listener, doing nothing when there is
 * none.
 */
package lib.base.core.account;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;

/**
 * Hands a request's answer on to a listener that may be absent.
 */
public class ResponseListenerWrapper implements NetResponseListener {
    /**
     * May be null; callers can then pass this wrapper without checking first.
     */
    public final NetResponseListener listener;

    public ResponseListenerWrapper(NetResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONResultO result) {
        // With no listener the result is dropped without any notice.
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    @Override
    public void onFailed(JSONResultO result) {
        if (listener != null) {
            listener.onFailed(result);
        }
    }
}
