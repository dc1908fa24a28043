package com.calvera.cmpt.pay.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the HTML pay screen: the web view that shows the order's pay page.
 */
public abstract class PayActivityHtmlPayBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public PayActivityHtmlPayBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
