/*
 * Keeps the dialog's four text views in step with the model's observable fields. Setters and field
 * callbacks only set bits in mDirtyFlags; executeBindings later takes and clears them,
 * re-registers the eight observables and rewrites every text and visibility. The two click
 * listeners are set once, on the full rebind, and read the current listener and model at click
 * time, so replacing either needs no new listeners.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.vm.DialogCommonVM;

/**
 * Binds the confirm dialog: title, message, cancel and confirm texts with their visibility.
 * Observed fields 0-7: title, titleVisible, message, messageVisible, cancelText, cancelVisible,
 * confirmText, confirmVisible. Dirty bits: 0x100 vm replaced, 0x200 listener replaced, 0x400 full
 * rebind. Clicks read the listener when they happen: cancel -> onCancel, confirm -> onConfirm.
 */
public class DialogCommonBindingImpl extends DialogCommonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // m_root is found by id rather than by a binding tag, so it lands in slot 5 of the mapped
        // array and is passed to the base as mRoot.
        sViewsWithIds.put(R.id.m_root, 5);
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
    @NonNull
    public final TextView mboundView4;

    public DialogCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 are the tagged views and 5 is the id-mapped root box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed local fields, matching ids 0 to 7 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 8
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x400 alone passes both masks in executeBindings,
                // so it covers any bits that were pending.
                mDirtyFlags = 0x400L;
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
        // 19 and 3 are the ids of vm and listener, also passed to notifyPropertyChanged. Any other
        // id returns false, so the caller knows the variable was not taken.
        if (19 == variableId) {
            setVm((DialogCommonVM) variable);
        }
        else if (3 == variableId) {
            setListener((DialogCommonVM.DialogCommonListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DialogCommonVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is inside the 0x5ff mask, so a new model rewrites all four views and moves the
            // eight registrations onto its fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable DialogCommonVM.DialogCommonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x200 is in neither mask in executeBindings. The click lambdas read mListener when a
            // click happens, so the new listener applies without touching the views.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 7 with fieldId 0 count. For example, local id 4, the cancel text,
        // sets bit 0x10, which falls inside the 0x5ff mask.
        if (localFieldId >= 0 && localFieldId <= 7 && fieldId == 0) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are being
            // written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogCommonVM vm = mVm;
        // The 0x5ff mask covers bits 0 to 7, 0x100 and 0x400. Any one field change rewrites all
        // four views, not only the view that changed.
        if ((dirtyFlags & 0x5ffL) != 0) {
            ObservableField<String> title = vm != null ? vm.title : null;
            ObservableBoolean titleVisible = vm != null ? vm.titleVisible : null;
            ObservableField<String> message = vm != null ? vm.message : null;
            ObservableBoolean messageVisible = vm != null ? vm.messageVisible : null;
            ObservableField<String> cancelText = vm != null ? vm.cancelText : null;
            ObservableBoolean cancelVisible = vm != null ? vm.cancelVisible : null;
            ObservableField<String> confirmText = vm != null ? vm.confirmText : null;
            ObservableBoolean confirmVisible = vm != null ? vm.confirmVisible : null;
            // Each slot moves to the current observable, or is dropped for null, so the old
            // model's fields stop reaching this binding.
            updateRegistration(0, title);
            updateRegistration(1, titleVisible);
            updateRegistration(2, message);
            updateRegistration(3, messageVisible);
            updateRegistration(4, cancelText);
            updateRegistration(5, cancelVisible);
            updateRegistration(6, confirmText);
            updateRegistration(7, confirmVisible);
            TextViewBindingAdapter.setText(this.mboundView1, title != null ? title.get() : null);
            // GONE rather than INVISIBLE when the flag is false or missing, so a hidden line takes
            // no space.
            this.mboundView1.setVisibility(titleVisible != null && titleVisible.get() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView2, message != null ? message.get() : null);
            this.mboundView2.setVisibility(messageVisible != null && messageVisible.get() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView3, cancelText != null ? cancelText.get() : null);
            this.mboundView3.setVisibility(cancelVisible != null && cancelVisible.get() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView4, confirmText != null ? confirmText.get() : null);
            this.mboundView4.setVisibility(confirmVisible != null && confirmVisible.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only on the full rebind. If mListener is null when tapped, the click does nothing;
            // otherwise it gets the current mVm, which may be null.
            this.mboundView3.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCancel(mVm);
                }
            });
            this.mboundView4.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onConfirm(mVm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
