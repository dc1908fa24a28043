/*
 * Declares the bindable model and item listener for one row of the sign-type list. The concrete
 * subclass finds its views itself, so this constructor takes none.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM;

/**
 * Base binding for one sign type in the dialog.
 */
public abstract class DialogConfWorkRecordItemBinding extends ViewDataBinding {

    @Bindable
    public ConfRecordTypeDialogItemVM mViewModel;

    @Bindable
    public ConfRecordTypeDialogItemVM.ItemListener mListener;

    /**
     * _localFieldCount sizes ViewDataBinding's observed-field slots; the implementation passes 2.
     */
    public DialogConfWorkRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ConfRecordTypeDialogItemVM viewModel);

    public abstract void setListener(@Nullable ConfRecordTypeDialogItemVM.ItemListener listener);
}
