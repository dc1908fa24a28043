/*
 * Declares the hint dialog binding's handles. The content box is located by the subclass and
 * handed to the constructor, so it is final before any binding runs. The bindable model and
 * listener change only through the abstract setters, which also mark the subclass's dirty bits.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.dialog.ConfWorkHintDialogVM;

/**
 * Base binding for the hint dialog: the content box that the dialog sizes, its model and
 * listener.
 */
public abstract class DialogConfWorkHintBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutContent;

    @Bindable
    public ConfWorkHintDialogVM mViewModel;
    @Bindable
    public ConfWorkHintDialogVM.HintDialogListener mListener;

    /**
     * _localFieldCount sizes ViewDataBinding's observed-field slots; the implementation passes 3.
     */
    public DialogConfWorkHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
    }

    public abstract void setViewModel(@Nullable ConfWorkHintDialogVM viewModel);

    public abstract void setListener(@Nullable ConfWorkHintDialogVM.HintDialogListener listener);
}
