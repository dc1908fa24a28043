package com.calvera.baseresource.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.baseresource.common.html.h5.H5VM;

/**
 * Base binding for the H5 page screen. It exposes the WebView, which the Impl points at the view
 * model's url.
 */
public abstract class BaseActivityCommonH5Binding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @Bindable
    public H5VM mViewModel;

    public BaseActivityCommonH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable H5VM viewModel);
}
