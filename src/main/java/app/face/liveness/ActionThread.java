/*
 * Starts a named background thread on construction and exposes a Handler that posts work onto its
 * looper.
 */
package app.face.liveness;

import android.os.Handler;
import android.os.HandlerThread;

public class ActionThread extends HandlerThread {

    public Handler handler;

    public ActionThread(String name) {
        super(name);
        start();
        this.handler = new Handler(getLooper());
    }

    public Handler getHandler() {
        return handler;
    }
}
