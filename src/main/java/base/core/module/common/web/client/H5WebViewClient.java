package base.core.module.common.web.client;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import router.FragmentRouter;

/**
 * Keeps an H5 page's links in its WebView; calvera:// links open the app's own screens.
 */
public class H5WebViewClient extends WebViewClient {
    public final Activity activity;

    public H5WebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.startsWith("calvera://")) {
            FragmentRouter.build(url).start(activity);
        } else {
            view.loadUrl(url);
        }
        return true;
    }
}
