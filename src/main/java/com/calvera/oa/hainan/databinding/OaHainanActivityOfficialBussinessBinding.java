/*
 * Base binding for the official business layout. It exposes the root and image views and holds the
 * bindable view model and handler, which the subclass setters assign and its click callback reads.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OAOfficelBussinessVM;

public abstract class OaHainanActivityOfficialBussinessBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;

    @Bindable
    public OAOfficelBussinessVM mVm;
    @NonNull
    public final ImageView ivImage;

    @Bindable
    public OAOfficelBussinessVM.OfficeBusinessListener mHandler;

    /**
     * The root layout and the image view come from the subclass, which passes them from its mapped
     * array.
     */
    public OaHainanActivityOfficialBussinessBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.ivImage = ivImage;
    }
    public abstract void setVm(@Nullable OAOfficelBussinessVM vm);

    public abstract void setHandler(@Nullable OAOfficelBussinessVM.OfficeBusinessListener handler);
}
