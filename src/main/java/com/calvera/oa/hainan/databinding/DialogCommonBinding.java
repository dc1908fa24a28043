/*
 * Declares the root box and the two bindable variables of the common dialog. The subclass maps the
 * view from the inflated layout and implements both setters, which store the variable and mark it
 * dirty.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.DialogCommonVM;

/**
 * Base binding for dialog_common: the box that CommonDialog sizes, its model and listener.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mRoot;

    /**
     * When this is null, every text is set to null and every text view is gone once bindings run.
     */
    @Bindable
    public DialogCommonVM mVm;
    @Bindable
    public DialogCommonVM.DialogCommonListener mListener;

    public DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
    }

    public abstract void setVm(@Nullable DialogCommonVM vm);

    public abstract void setListener(@Nullable DialogCommonVM.DialogCommonListener listener);
}
