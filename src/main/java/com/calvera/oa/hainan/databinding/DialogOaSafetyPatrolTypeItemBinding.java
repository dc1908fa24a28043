/*
 * Declares the binding for one safety patrol type row holding a single TextView. Callers pass an
 * item view model and a click listener through the two abstract setters, and the subclass stores
 * them in the bindable fields and refreshes the view.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogItemVM;

public abstract class DialogOaSafetyPatrolTypeItemBinding extends ViewDataBinding {
    public abstract void setViewModel(@Nullable OASafetyPatrolTypeDialogItemVM viewModel);

    public abstract void setClickHandler(@Nullable OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener clickHandler);

    @NonNull
    public final TextView textView;
    public DialogOaSafetyPatrolTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    
    /**
     * The subclass reads this when binding and on each tap. Set it through setViewModel, because a
     * direct write marks nothing dirty and schedules no rebind.
     */
    @Bindable
    public OASafetyPatrolTypeDialogItemVM viewModel;
    @Bindable
    public OASafetyPatrolTypeDialogItemVM.SafetyPatrolTypeItemListener clickHandler;
}
