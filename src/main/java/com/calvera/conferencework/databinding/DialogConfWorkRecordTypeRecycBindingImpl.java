/*
 * Binds the sign-type dialog's cancel, title and confirm texts to three observable strings of a
 * ConfRecordTypeDialogVM. Cancel and confirm taps go to a RecordTypeListener with the current
 * model. The strings are observed in slots 0 to 2, whose changes mark bits 0x1, 0x2 and 0x4, and a
 * new model marks 0x8 so all three are re-read. executeBindings snapshots the flags, re-registers
 * and re-reads each group whose mask hits, then updates the matching text. The content panel and
 * list view are only located here and passed up.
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
 * @see DialogConfWorkRecordTypeRecycBinding
 */
public class DialogConfWorkRecordTypeRecycBindingImpl extends DialogConfWorkRecordTypeRecycBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The panel and list have ids but no expressions, so they take slots 4 and 5, after the
        // root and the three tagged text views.
        sViewsWithIds.put(R.id.conf_work_record_type_content, 4);
        sViewsWithIds.put(R.id.conf_work_record_type_recyc, 5);
    }
    /**
     * Dirty bits: 0x1 viewModel.cancelText, 0x2 viewModel.title, 0x4 viewModel.confirmText, 0x8 viewModel, 0x10 listener, 0x20 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;

    public DialogConfWorkRecordTypeRecycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, cancel 1, title 2, confirm 3, panel 4, list 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogConfWorkRecordTypeRecycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots: 0 cancelText, 1 title, 2 confirmText; onFieldChange relies on this
        // order.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[1];
        this.cancelText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[3];
        this.confirmText.setTag(null);
        setRootTag(root);
        // mCallback1 serves the cancel text and mCallback2 the confirm text. Both read mViewModel
        // at tap time, so a tap reports null if no model is set.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.dialog.ConfRecordTypeDialogVM.RecordTypeListener listener = mListener;
                if (listener != null) {
                    listener.onCancel(mViewModel);
                }
            }
        };
        mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.dialog.ConfRecordTypeDialogVM.RecordTypeListener listener = mListener;
                if (listener != null) {
                    listener.onConfirm(mViewModel);
                }
            }
        };
        // Sets the full-rebind bit so the first pass fills all three texts and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in all three masks (0x29, 0x2a, 0x2c) and in the listener block, so it alone
            // refreshes everything.
            mDirtyFlags = 0x20L;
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
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.dialog.ConfRecordTypeDialogVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.dialog.ConfRecordTypeDialogVM.RecordTypeListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.dialog.ConfRecordTypeDialogVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 appears in each of the three text masks, so replacing the model re-reads all
            // three strings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.conferencework.dialog.ConfRecordTypeDialogVM.RecordTypeListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // No mask in executeBindings reads 0x10; the tap handlers look up mListener
            // themselves.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1<<n: cancelText 0x1, title 0x2, confirmText 0x4. Other slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onCancelTextChanged(fieldId);
            case 1:
                return onTitleChanged(fieldId);
            case 2:
                return onConfirmTextChanged(fieldId);
        }
        return false;
    }

    public final boolean onCancelTextChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onConfirmTextChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that lands mid-pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.dialog.ConfRecordTypeDialogVM viewModel = mViewModel;
        com.calvera.conferencework.dialog.ConfRecordTypeDialogVM.RecordTypeListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> cancelTextField = null;
        java.lang.String cancelText = null;
        androidx.databinding.ObservableField<java.lang.String> titleField = null;
        java.lang.String title = null;
        androidx.databinding.ObservableField<java.lang.String> confirmTextField = null;
        java.lang.String confirmText = null;

        // 0x29 is full rebind 0x20, new model 0x8 or cancelText change 0x1. For example, a title
        // change sets 0x2, so only the 0x2a blocks run and the other texts keep their values.
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                // read viewModel.cancelText
                cancelTextField = viewModel.cancelText;
            }
            // Runs even when the field is null, so the previous model's field stops being
            // observed.
            updateRegistration(0, cancelTextField);
            // A missing model or field leaves the text null.
            if (cancelTextField != null) {
                cancelText = cancelTextField.get();
            }
        }

        if ((dirtyFlags & 0x2aL) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                titleField = viewModel.title;
            }
            updateRegistration(1, titleField);
            if (titleField != null) {
                title = titleField.get();
            }
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
                // read viewModel.confirmText
                confirmTextField = viewModel.confirmText;
            }
            updateRegistration(2, confirmTextField);
            if (confirmTextField != null) {
                confirmText = confirmTextField.get();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The local String cancelText hides the field of the same name, so the view is reached
            // through this.cancelText; confirmText works the same way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, cancelText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, confirmText);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cancelText.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
    }
}
