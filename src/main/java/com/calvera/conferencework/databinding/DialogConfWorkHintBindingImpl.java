/*
 * Keeps the hint dialog's message text, cancel visibility and confirm text in step with a
 * ConfWorkHintDialogVM, and sends the two button taps to a HintDialogListener. The three
 * observable fields sit in slots 0 to 2, and a change in slot n sets dirty bit 1<<n through
 * onFieldChange. Replacing the model sets 0x8, so all three fields are re-read. executeBindings
 * takes the flags and, for each group whose mask hits, re-registers and re-reads the field and
 * then updates its view. Clicks read the model and listener when they happen.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.lib.conference.binding.callback.ClickListener;

import com.calvera.conferencework.R;
import com.calvera.conferencework.dialog.ConfWorkHintDialogVM;

/**
 * Binds the hint dialog's message, confirm text and cancel button. Dirty bits: 0x1 message, 0x2
 * confirmText, 0x4 showCancel, 0x8 view model replaced, 0x10 listener replaced, 0x20 full rebind.
 * Clicks: 1 cancel, 2 confirm.
 */
public class DialogConfWorkHintBindingImpl extends DialogConfWorkHintBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The content box has an id but no expression: index 4, after the root and the tagged
        // views.
        sViewsWithIds.put(R.id.dialog_conf_work_hint_content, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public DialogConfWorkHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, message 1, cancel 2, confirm 3, content box 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogConfWorkHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 message, 1 confirmText, 2 showCancel.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Ids 1 and 2 here must match the sourceId cases in _internalCallbackOnClick.
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 sits in every mask in executeBindings, so this one bit refreshes all three
                // fields and attaches both click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller knows the variable is not in this layout.
        if (19 == variableId) {
            setViewModel((ConfWorkHintDialogVM) variable);
        }
        else if (3 == variableId) {
            setListener((ConfWorkHintDialogVM.HintDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConfWorkHintDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three field masks (0x29, 0x2a, 0x2c), so a new model re-reads and
            // re-registers every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Clicks read mListener when they happen, so a new listener needs no view update.
     */
    @Override
    public void setListener(@Nullable ConfWorkHintDialogVM.HintDialogListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 count, and only fieldId 0, a change of the whole value. Slot n maps to
        // bit 1<<n; for example, showCancel in slot 2 sets 0x4, which only the 0x2c mask sees.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a field change that arrives mid-pass sets its bit
        // for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfWorkHintDialogVM viewModel = mViewModel;
        String messageValue = null;
        String confirmTextValue = null;
        boolean showCancelValue = false;
        // 0x29 is full rebind 0x20, new model 0x8 or message change 0x1. A message change alone
        // leaves the confirm and cancel groups untouched.
        if ((dirtyFlags & 0x29L) != 0) {
            ObservableField<String> message = viewModel != null ? viewModel.message : null;
            // Re-registering moves the observer to the current model's field, or drops it when
            // there is none, so the old model's changes stop arriving.
            updateRegistration(0, message);
            messageValue = message != null ? message.get() : null;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ObservableField<String> confirmText = viewModel != null ? viewModel.confirmText : null;
            updateRegistration(1, confirmText);
            confirmTextValue = confirmText != null ? confirmText.get() : null;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ObservableBoolean showCancel = viewModel != null ? viewModel.showCancel : null;
            updateRegistration(2, showCancel);
            // A missing model or field counts as false, which hides the cancel button.
            showCancelValue = showCancel != null && showCancel.get();
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messageValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.mboundView2.setVisibility(showCancelValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, confirmTextValue);
        }
        // Attached only on a full rebind; the handlers look up the model and listener when tapped.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ConfWorkHintDialogVM viewModel = mViewModel;
        ConfWorkHintDialogVM.HintDialogListener listener = mListener;
        // With no listener the tap is dropped; a null model is passed on as null.
        if (listener == null) {
            return;
        }
        if (sourceId == 1) {
            listener.onCancel(viewModel);
        } else if (sourceId == 2) {
            listener.onConfirm(viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
