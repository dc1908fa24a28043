/*
 * Binds one regulation row. setVm and setListener each set a bit in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears the bits under the lock and redoes only what they
 * affect. Bit 0 is vm, bit 1 listener and bit 2 a full refresh. vm.name is read as a LiveData
 * value but never registered, so a later change shows only after setVm or invalidateAll.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.membership.BR;

/**
 * One regulation row: the root is the row (click: listener.onRegulationClick(vm)), view 1 the
 * name (vm.name).
 */
public class MemberItemRegulationBindingImpl extends MemberItemRegulationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The name view is found by id and stored at slot 1; slot 0 is the root row.
        sViewsWithIds.put(com.calvera.membership.R.id.member_regulation_name, 1);
    }
    @NonNull
    public final android.widget.LinearLayout rowLayout;

    public MemberItemRegulationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MemberItemRegulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rowLayout = (android.widget.LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is in both masks, so the first pass sets the name and the click listener.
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
        if (BR.vm == variableId) {
            setVm((com.calvera.membership.ui.member.regulations.MemberRegulationItemVM) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvera.membership.ui.member.regulations.MemberRegulationItemVM.OnRegulationClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.membership.ui.member.regulations.MemberRegulationItemVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.membership.ui.member.regulations.MemberRegulationItemVM.OnRegulationClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields: the name LiveData is never registered, so no change arrives here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.membership.ui.member.regulations.MemberRegulationItemVM vm = mVm;
        final com.calvera.membership.ui.member.regulations.MemberRegulationItemVM.OnRegulationClickListener listener = mListener;
        // 0x5 is bits 0 and 2: a new vm or a full refresh rewrites the name, and a null vm clears
        // it.
        if ((dirtyFlags & 0x5L) != 0) {
            nameText.setText(vm != null ? vm.name.getValue() : null);
        }
        // 0x7 adds the listener bit because the lambda captures vm and listener. The row keeps a
        // click listener even with no listener set, and a click then does nothing.
        if ((dirtyFlags & 0x7L) != 0) {
            rowLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRegulationClick(vm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
