/*
 * Base binding for a sign-time list item. It holds a bindable ConfWorkSignTimeItemVM and leaves
 * setViewModel to a subclass; the constructor passes the local field count straight to
 * ViewDataBinding.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.detail.ConfWorkSignTimeItemVM;

public abstract class ActivityConfWorkDetailSigntimeItemBinding extends ViewDataBinding {

    @Bindable
    public ConfWorkSignTimeItemVM viewModel;

    public ActivityConfWorkDetailSigntimeItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ConfWorkSignTimeItemVM viewModel);
}
