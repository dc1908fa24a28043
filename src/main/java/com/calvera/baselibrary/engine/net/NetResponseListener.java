package com.calvera.baselibrary.engine.net;

import com.calvera.baselibrary.engine.net.model.JSONResultO;

/**
 * Hears the answer to a request posted through {@link PostEngine}.
 */
public interface NetResponseListener {
    void onSuccess(JSONResultO result);

    void onFailed(JSONResultO result);
}
