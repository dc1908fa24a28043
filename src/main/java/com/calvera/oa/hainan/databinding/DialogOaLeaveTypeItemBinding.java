/*
 * Declares the name view and the two bindable variables of one list row. The subclass maps the
 * view from the inflated row, and its setters store vm or listener and request a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;

/**
 * Base binding for one row of the single-choice list: its text, the bindable vm and listener.
 */
public abstract class DialogOaLeaveTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView mNameView;
    /**
     * When this is null, the row text is null and the row is drawn in the unselected colour and
     * size.
     */
    @Bindable
    public OALeaveTypeDialogItemVM vm;
    @Bindable
    public OALeaveTypeDialogItemVM.ItemClickListener listener;

    public DialogOaLeaveTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView mNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mNameView = mNameView;
    }

    public abstract void setVm(@Nullable OALeaveTypeDialogItemVM Vm);

    public abstract void setListener(@Nullable OALeaveTypeDialogItemVM.ItemClickListener Listener);

}
