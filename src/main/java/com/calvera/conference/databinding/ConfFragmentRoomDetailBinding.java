package com.calvera.conference.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvera.baseresource.view.web.ContentWebView;

/**
 * Base binding for a room's detail: the view its content is loaded into.
 */
public abstract class ConfFragmentRoomDetailBinding extends ViewDataBinding {
    @NonNull
    public final ContentWebView contentView;

    public ConfFragmentRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentWebView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
