/*
 * Binds one row of the sign-type list. The row text comes from the model's content field and its
 * colour from the selected flag, and a tap on the text reports the model to the item listener.
 * content and selected sit in observed slots 0 and 1 and mark bits 0x1 and 0x2 when they change; a
 * new model marks 0x4, so both are re-read. executeBindings snapshots and clears the flags, then
 * updates only the groups whose mask hits.
 */
package com.calvera.conferencework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.R;

/**
 * @see DialogConfWorkRecordItemBinding
 */
public class DialogConfWorkRecordItemBindingImpl extends DialogConfWorkRecordItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 viewModel.content, 0x2 viewModel.selected, 0x4 viewModel, 0x8 listener, 0x10 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final View.OnClickListener mCallback1;

    public DialogConfWorkRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array length: the root row at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogConfWorkRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 content, 1 selected.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        // The model is also read at tap time, so a tap passes whatever mViewModel holds then,
        // possibly null.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM.ItemListener listener = mListener;
                if (listener != null) {
                    listener.onItemClick(mViewModel);
                }
            }
        };
        // Sets the full-rebind bit so the first pass fills the text, the colour and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 alone; it is in both masks, 0x15 and 0x16, and also triggers the click
            // attachment.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM.ItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new model re-reads and re-registers content and selected.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM.ItemListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // No mask in executeBindings uses 0x8; the click handler reads mListener directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids other than 0 and 1 are not observed here and return false.
        switch (localFieldId) {
            case 0:
                return onContentChanged(fieldId);
            case 1:
                return onSelectedChanged(fieldId);
        }
        return false;
    }

    public final boolean onContentChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectedChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock keeps a change made during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM viewModel = mViewModel;
        com.calvera.conferencework.dialog.ConfRecordTypeDialogItemVM.ItemListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> contentField = null;
        java.lang.String content = null;
        androidx.databinding.ObservableBoolean selectedField = null;
        boolean selected = false;

        // 0x15 is full rebind 0x10, new model 0x4 or content change 0x1. For example, a selected
        // change sets 0x2, which skips this block and only recolours the text.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.content
                contentField = viewModel.content;
            }
            // Called even when the field is null, so the previous model's field is no longer
            // observed.
            updateRegistration(0, contentField);
            if (contentField != null) {
                content = contentField.get();
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                // read viewModel.selected
                selectedField = viewModel.selected;
            }
            updateRegistration(1, selectedField);
            if (selectedField != null) {
                // A missing model or field leaves selected false, so the text takes the title
                // colour.
                selected = selectedField.get();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // the current type in the primary colour
            this.contentText.setTextColor(getColorFromResource(contentText, selected ? R.color.conf_work_colorPrimary : R.color.text_global_title));
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentText.setOnClickListener(mCallback1);
        }
    }
}
