/*
 * Base binding for an official business list item. It exposes the item's image view and holds the
 * bindable item view model and item listener, which the abstract setters assign in a subclass.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.ui.main.OAOfficelBussinessItemVM;

public abstract class OaHainanActivityOfficialBussinessItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @Bindable
    public OAOfficelBussinessItemVM mVm;
    @Bindable
    public OAOfficelBussinessItemVM.ItemListener mHandler;

    /**
     * Only the image view is passed in; the local field count goes on to the base class.
     */
    public OaHainanActivityOfficialBussinessItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
    public abstract void setVm(@Nullable OAOfficelBussinessItemVM vm);
    public abstract void setHandler(@Nullable OAOfficelBussinessItemVM.ItemListener handler);
}
