/*
 * Declares the views and bindable variables of the count panel, which its Impl fills in; the
 * banner is exposed directly, and the vm and handler are set through the abstract setters.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.calvera.oa.hainan.vm.OAPostDocMainVm;

/**
 * Base binding for the 收文 / 发文 count panel: its banner, model and handler.
 */
public abstract class OaHainanActivityPostMainBinding extends ViewDataBinding {
    /**
     * Held as a field so that callers can reach the banner without a lookup.
     */
    @NonNull
    public final ImageView imgBanner;

    @Bindable
    public OAPostDocMainVm mVm;

    @Bindable
    public OAPostDocMainVm.Listener mHandler;

    /**
     * _localFieldCount tells the base class how many observables the Impl will register.
     */
    public OaHainanActivityPostMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBanner = imgBanner;
    }

    public abstract void setVm(@Nullable OAPostDocMainVm vm);

    public abstract void setHandler(@Nullable OAPostDocMainVm.Listener handler);
}
