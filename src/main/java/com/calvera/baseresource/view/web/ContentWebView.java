package com.calvera.baseresource.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that shows an HTML fragment given as text (a conference's introduction).
 */
public class ContentWebView extends WebView {

    public ContentWebView(Context context) {
        super(context);
    }

    public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadContent(String content) {
        loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
