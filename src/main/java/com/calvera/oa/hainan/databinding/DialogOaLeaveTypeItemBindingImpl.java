/*
 * Binds one selectable row. Setters and field callbacks set bits in mDirtyFlags, and
 * executeBindings splits the work into a text pass and a style pass, so a change of vm.scale
 * restyles the row without resetting its text. Taps go through a PositionClickListener built once
 * in the constructor; it calls onItemClick here, which looks up the listener at tap time.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;

/**
 * One row of the single-choice list: view 1 shows vm.content, drawn larger and darker while
 * vm.scale is set; a tap on the row goes to listener.onItemClick(vm).
 */
public class DialogOaLeaveTypeItemBindingImpl extends DialogOaLeaveTypeItemBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mRoot;
    @Nullable
    public final View.OnClickListener mCallback1;
    /** 0x1 vm.content, 0x2 vm.scale, 0x4 vm, 0x8 listener, 0x10 full rebind. */
    public long mDirtyFlags = -1L;

    public DialogOaLeaveTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root row and 1 is the name text. No views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogOaLeaveTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is vm.content and 1 is vm.scale.
        super(bindingComponent, root, 2, (TextView) bindings[1]);
        this.mNameView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass has a callback to attach. onItemClick does
        // not depend on the position 1 passed back.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all three masks (0x15, 0x16 and 0x10), so the first pass sets the text,
            // the style and the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        if (19 == variableId) {
            setVm((OALeaveTypeDialogItemVM) variable);
        } else if (3 == variableId) {
            setListener((OALeaveTypeDialogItemVM.ItemClickListener) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setVm(@Nullable OALeaveTypeDialogItemVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OALeaveTypeDialogItemVM.ItemClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        // Bit 0x8 is in no mask. onItemClick reads the new listener on the next tap.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field 0, vm.content, sets 0x1. The only other one, 1 (vm.scale), sets 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OALeaveTypeDialogItemVM vm = this.vm;
        // 0x15 covers content, vm and the full rebind. A scale change alone (0x2) skips this block
        // and leaves the text as it is.
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableField<String> vmContent = vm != null ? vm.content : null;
            updateRegistration(0, vmContent);
            TextViewBindingAdapter.setText(this.mNameView, vmContent != null ? vmContent.get() : null);
        }
        // 0x16 covers scale, vm and the full rebind. For example, after setVm both blocks run,
        // because 0x4 is in each mask.
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableBoolean vmScale = vm != null ? vm.scale : null;
            updateRegistration(1, vmScale);
            boolean selected = vmScale != null && vmScale.get();
            // the chosen row is drawn larger and darker
            this.mNameView.setTextColor(ViewDataBinding.getColorFromResource(mNameView, selected ? R.color.text_global_dark : R.color.text_global_hint));
            // getDimension returns pixels, and the adapter applies the value as a pixel size.
            TextViewBindingAdapter.setTextSize(this.mNameView, mNameView.getResources().getDimension(selected ? R.dimen.oa_hainan_sixteen_sp : R.dimen.oa_hainan_fifteen_sp));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on the full rebind, so the same callback object stays for the life of the
            // binding.
            this.mRoot.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The local copy keeps one listener for the whole call. vm is read at tap time and may be
        // null.
        OALeaveTypeDialogItemVM.ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(vm);
        }
    }
}
