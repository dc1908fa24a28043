package com.calvera.cmpt.pay.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.cmpt.pay.vm.BasePayVM;

/**
 * Base binding of the native pay screen: its model and the listener of its channel rows and pay
 * button.
 */
public abstract class PayActivityBasePayBinding extends ViewDataBinding {

    @Bindable
    public BasePayVM mModel;
    @Bindable
    public BasePayVM.PayListener mListener;

    public PayActivityBasePayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable BasePayVM model);

    public abstract void setListener(@Nullable BasePayVM.PayListener listener);
}
