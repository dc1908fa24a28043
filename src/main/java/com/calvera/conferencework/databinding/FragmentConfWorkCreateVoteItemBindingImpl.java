/*
 * Binds one option row to a ConfWorkCreateVoteItemVM. The title and option text follow the view
 * model's title and optionValue LiveData, edits to the option box are written back into
 * optionValue, and the remove control passes the row's view model to the current ItemHandler.
 * Setters and field observers only set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits and updates just the views they cover.
 */
package com.calvera.conferencework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @see FragmentConfWorkCreateVoteItemBinding
 */
public class FragmentConfWorkCreateVoteItemBindingImpl extends FragmentConfWorkCreateVoteItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null means no view is mapped by id alone: all four slots are views that carry bindings.
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 viewModel.title, 0x2 viewModel.optionValue, 0x4 viewModel, 0x8 handler, 0x10 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.EditText optionEdit;
    @NonNull
    public final android.widget.TextView removeText;
    @NonNull
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings fills four slots, with the root LinearLayout in slot 0.
     */
    public FragmentConfWorkCreateVoteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkCreateVoteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: title at local id 0 and optionValue at local id 1.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.optionEdit = (android.widget.EditText) bindings[2];
        this.optionEdit.setTag(null);
        this.removeText = (android.widget.TextView) bindings[3];
        this.removeText.setTag(null);
        setRootTag(root);
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the handler at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM.ItemHandler handler = mHandler;
                if (handler != null) {
                    // The view model read at click time is passed even when it is null.
                    handler.removeItem(mViewModel);
                }
            }
        };
        this.optionEdit.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // two-way: what is typed goes back into the view model
                if (mViewModel != null) {
                    // This write fires optionValue's observer, which sets bit 0x2 and binds the
                    // same text back into optionEdit, where setText leaves matching text alone.
                    mViewModel.optionValue.setValue(s.toString());
                }
            }
        });
        // Schedules the first full bind, which also attaches the remove listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in both field masks and guards the listener block, so this one bit
            // refreshes the whole row.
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
        // Only ids 19 and 3 are accepted; anything else returns false.
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM) variable);
        }
        else if (3 == variableId) {
            setHandler((com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM.ItemHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM viewModel) {
        // Bit 0x4 is in both field masks, so a recycled row re-reads and re-subscribes title and
        // optionValue for its new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM.ItemHandler handler) {
        // Bit 0x8 is in no mask: the remove callback reads mHandler when clicked.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onTitleChanged(fieldId);
            case 1:
                return onOptionValueChanged(fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onOptionValueChanged(int fieldId) {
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
        // Snapshot and clear under the lock, so a change during binding waits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM viewModel = mViewModel;
        com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM.ItemHandler handler = mHandler;
        androidx.lifecycle.MutableLiveData<java.lang.String> titleField = null;
        java.lang.String title = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> optionValueField = null;
        java.lang.String optionValue = null;

        // Mask 0x15 = 0x10 | 0x4 | 0x1. A title change alone gives dirtyFlags 0x1: 0x1 & 0x15 is
        // non-zero, so this block runs, while 0x1 & 0x16 is zero, so the option text is left
        // alone.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                titleField = viewModel.title;
            }
            // Passing null drops the old subscription; the LiveData is only observed while a
            // lifecycle owner is set.
            updateLiveDataRegistration(0, titleField);
            if (titleField != null) {
                title = (java.lang.String) titleField.getValue();
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                // read viewModel.optionValue
                optionValueField = viewModel.optionValue;
            }
            updateLiveDataRegistration(1, optionValueField);
            if (optionValueField != null) {
                optionValue = (java.lang.String) optionValueField.getValue();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // With no view model, optionValue stays null and the box is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionEdit, optionValue);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.removeText.setOnClickListener(mCallback1);
        }
    }
}
