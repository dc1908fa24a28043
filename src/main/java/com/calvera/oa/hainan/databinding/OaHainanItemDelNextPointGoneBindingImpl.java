/*
 * Shares the chip row base but binds no view: the layout is a single frame. setVm and setListener
 * only store the value, set a dirty bit and request a rebind, and executeBindings takes and clears
 * the bits. The vm and listener stay readable through the base fields for whoever holds the
 * binding.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.widget.FrameLayout;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;
import com.calvera.oa.hainan.R;


/**
 * An unpicked person takes no room in the chip list: the row shows nothing.
 * Dirty bits: 0x1 vm replaced, 0x2 listener replaced; 0x4 full rebind.
 */
public class OaHainanItemDelNextPointGoneBindingImpl extends OaHainanItemDelNextPointBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public OaHainanItemDelNextPointGoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only, the root frame at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OaHainanItemDelNextPointGoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing on the vm is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves just the full rebind bit 0x4 pending; the all-ones start value is
                // replaced here during construction.
                mDirtyFlags = 0x4L;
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
        if (19 == variableId) {
            setVm((OAPostDocItemNextPointVm) variable);
        }
        else if (3 == variableId) {
            setListener((OAPostDocItemNextPointVm.NextPointCallback) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocItemNextPointVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // This setter uses bit 0x1, while the chip binding uses 0x2 for the same setter, so
            // the bit layouts of the two subclasses differ.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OAPostDocItemNextPointVm.NextPointCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no observable can reach this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps hasPendingBindings false once
            // this pass has started, unless a setter runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPostDocItemNextPointVm vm = mVm;
        OAPostDocItemNextPointVm.NextPointCallback listener = mListener;
        if ((dirtyFlags & 0x7L) != 0) {

        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
