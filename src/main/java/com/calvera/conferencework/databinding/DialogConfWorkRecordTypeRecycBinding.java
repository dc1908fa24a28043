/*
 * Declares the handles of the sign-type dialog binding. The content panel and list view are
 * located by the subclass and passed to the constructor, so they are final before any binding
 * runs. The bindable model and listener change only through the abstract setters, which also mark
 * the subclass's dirty bits.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.dialog.ConfRecordTypeDialogVM;

/**
 * Base binding for the sign-type dialog: its content panel (sized by the dialog), the buttons and
 * the list of types.
 */
public abstract class DialogConfWorkRecordTypeRecycBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public ConfRecordTypeDialogVM mViewModel;

    @Bindable
    public ConfRecordTypeDialogVM.RecordTypeListener mListener;

    /**
     * _localFieldCount sizes ViewDataBinding's observed-field slots; the implementation passes 3,
     * one per text field of the model.
     */
    public DialogConfWorkRecordTypeRecycBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout layoutContent, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ConfRecordTypeDialogVM viewModel);

    public abstract void setListener(@Nullable ConfRecordTypeDialogVM.RecordTypeListener listener);
}
