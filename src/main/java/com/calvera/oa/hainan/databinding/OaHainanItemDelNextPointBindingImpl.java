/*
 * Binds a picked person chip. The constructor maps the root and the name view. setVm and
 * setListener store their values, set a dirty bit and request a rebind, and an update to vm.name
 * arrives through slot 0. executeBindings takes and clears the bits, rewrites the name on any bit
 * and installs the click handler only on a full rebind.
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
import android.widget.TextView;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;
import com.calvera.oa.hainan.R;


/**
 * Binds a picked person chip: the name; a tap hands the row to the listener.
 * Dirty bits: 0x1 name, 0x2 vm replaced, 0x4 listener replaced; 0x8 full rebind.
 */
public class OaHainanItemDelNextPointBindingImpl extends OaHainanItemDelNextPointBinding {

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
    @NonNull
    public final TextView mboundView1;

    public OaHainanItemDelNextPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots come from the inflated tags: 0 the root frame, 1 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OaHainanItemDelNextPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, for vm.name.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, the only bit that installs the click handler.
                mDirtyFlags = 0x8L;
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAPostDocItemNextPointVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OAPostDocItemNextPointVm.NextPointCallback Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, the id an ObservableField notifies with when its value is
        // set, counts as a change; anything else returns false and schedules nothing.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAPostDocItemNextPointVm vm = mVm;
        OAPostDocItemNextPointVm.NextPointCallback listener = mListener;
        // 0xf covers all four bits, so a new vm, a new listener or a name change each rewrite the
        // text; for example, flags of 0x2 after setVm still reach this branch.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.ObservableField<String> name = vm != null ? vm.name : null;
            // Re-points slot 0 at the current vm's name, or releases it when vm is null.
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.mboundView1, name != null ? name.get() : null);
        }
        // After construction the flags are 0x8, so the first pass sets the handler; a later setVm
        // or setListener alone, giving 0x2 or 0x4, skips this branch.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                // The handler reads mListener and mVm at tap time, not the locals above, so a
                // listener or vm set after the handler was installed is still the one used.
                if (mListener != null) {
                    mListener.onSelect(mVm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
