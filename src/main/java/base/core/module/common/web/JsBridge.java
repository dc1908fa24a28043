package base.core.module.common.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import router.FragmentRouter;

/**
 * What an H5 page may ask of the app (as window.calvera): open one of its screens, or close.
 */
public class JsBridge {
    public final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void open(String url) {
        activity.runOnUiThread(() -> FragmentRouter.build(url).start(activity));
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::finish);
    }
}
