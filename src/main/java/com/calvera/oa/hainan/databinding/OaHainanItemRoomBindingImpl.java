/*
 * Binds one room row to a ConfRoomItemVM and its ItemCallback. setVm and setListener store their
 * values, set a bit and request a rebind, and onFieldChange does the same when an observed
 * roomName, selected or clickable value changes. executeBindings re-registers those three sources
 * on every pass, then rewrites the name, the check icon and the row's enabled state whatever bits
 * are set. Only the click listener on view 2 depends on the full-rebind bit.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.oa.hainan.R;

/**
 * One room: view 1 its name, ticked while vm.selected (the row is roomLayout; the fragment hears its taps), view 2 opens the room's week (listener.onTimeline).
 * Dirty bits: 0x1 vm.roomName, 0x2 vm.selected, 0x4 vm.clickable, 0x8 vm, 0x10 listener, 0x20 a full rebind.
 */
public class OaHainanItemRoomBindingImpl extends OaHainanItemRoomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public OaHainanItemRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the three tagged views; index 0 becomes roomLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OaHainanItemRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[0]
        );
        this.roomLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x20, so the first pass installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // 19 maps to vm and 3 maps to listener, the same ids the setters pass to
        // notifyPropertyChanged.
        if (19 == variableId) {
            setVm((com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM.ItemCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM.ItemCallback listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any change of an observed value rebinds the views that show it
        synchronized (this) {
            // Slot ids 0, 1 and 2 give bits 0x1, 0x2 and 0x4. executeBindings reads only 0x20, so
            // what matters here is returning true, which schedules the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps changes that land mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        final com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM vm = this.mVm;
        final com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM.ItemCallback listener = this.mListener;
        // The two LiveData sources are observed only once the binding has a lifecycle owner, while
        // clickable uses the plain observable registration. A null vm unregisters all three slots.
        updateLiveDataRegistration(0, vm != null ? vm.roomName : null);
        updateLiveDataRegistration(1, vm != null ? vm.selected : null);
        updateRegistration(2, vm != null ? vm.clickable : null);
        // The listener is installed only on a full rebind, from the constructor or invalidateAll;
        // later vm or listener swaps do not need a new one.
        if ((dirtyFlags & 0x20L) != 0) {
            // the listeners read the variables when the click comes
            this.mboundView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM vm = OaHainanItemRoomBindingImpl.this.mVm;
                    final com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM.ItemCallback listener = OaHainanItemRoomBindingImpl.this.mListener;
                    if (listener != null) {
                        listener.onTimeline(vm);
                    }
                }
            });
        }
        TextViewBindingAdapter.setText(this.mboundView1, vm != null ? get(vm.roomName) : null);
        // The checked icon shows only when vm exists and selected holds TRUE; a null or unset
        // value shows unchecked.
        this.mboundView1.setCompoundDrawablesWithIntrinsicBounds(vm != null && isTrue(get(vm.selected)) ? R.drawable.oa_hainan_ic_multiple_checked : R.drawable.oa_hainan_ic_multiple_unchecked, 0, 0, 0);
        // A null vm leaves the row disabled.
        this.roomLayout.setEnabled(vm != null && get(vm.clickable));
    }

    /**
     * Yields null both for a missing LiveData and for one that was never given a value.
     */
    private static <T> T get(androidx.lifecycle.LiveData<T> data) {
        return data != null ? data.getValue() : null;
    }

    private static <T> T get(androidx.databinding.ObservableField<T> field) {
        return field != null ? field.get() : null;
    }

    /**
     * A missing field reads as false.
     */
    private static boolean get(androidx.databinding.ObservableBoolean field) {
        return field != null && field.get();
    }

    /**
     * Unboxes with null treated as false, so an unset selected value does not throw.
     */
    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /**
     * Uses a fixed pattern and the Chinese locale; a null date gives null, not an empty string.
     */
    private static String date(java.util.Date date) {
        return date != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date) : null;
    }
}
