/*
 * Concrete binding for the member list layout, built the same way as the certificate list binding.
 * mapBindings fills a two-slot array, with the root SmartRefreshLayout at 0 and the RecyclerView
 * with id member_list_recycler at 1. The private constructor casts these slots for the base class,
 * clears the root tag and requests a rebind. Nothing is bound to a view, so executeBindings only
 * clears the dirty flag.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.membership.BR;
import com.calvera.membership.R;

/**
 * List binding with no expressions: it maps the refresh layout (root) and the RecyclerView.
 */
public class MemberFragmentListBindingImpl extends MemberFragmentListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the recycler; slot 0 is the root, which needs no id.
        sViewsWithIds.put(R.id.member_list_recycler, 1);
    }

    public MemberFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers both mapped views; the casts below read indexes 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MemberFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all ones, so this call leaves 0x2 as the pending
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough; hasPendingBindings only tests whether the flag
                // differs from 0.
                mDirtyFlags = 0x2L;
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
        // Any variable id other than vm is refused with false, and nothing changes.
        if (BR.vm == variableId) {
            setVm((com.calvera.membership.ui.member.list.MemberListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** The list's view model binds no view here; rows come through the adapter. */
    @Override
    public void setVm(@Nullable com.calvera.membership.ui.member.list.MemberListVM Vm) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
