/*
 * Declares the bindable model and button handler of the document detail screen; a subclass
 * implements both setters.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OAPostDocDetailVm;

/**
 * Base binding for the document detail: its model and the handler of its buttons.
 */
public abstract class OaHainanActivityPostDetailBinding extends ViewDataBinding {
    /**
     * The base holds no views, so any work on this model happens in the subclass setters and
     * bindings.
     */
    @Bindable
    public OAPostDocDetailVm mVm;

    @Bindable
    public OAPostDocDetailVm.PostDocDetailCallback mHandler;

    public OaHainanActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable OAPostDocDetailVm vm);

    public abstract void setHandler(@Nullable OAPostDocDetailVm.PostDocDetailCallback handler);
}
