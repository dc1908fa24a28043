/*
 * Concrete binding for the member home layout, which has no binding expressions. The static table
 * puts the recycler's id at slot 1 of the array that mapBindings fills, and slot 0 holds the root
 * LinearLayout. The private constructor casts those slots, tags the root and schedules a first,
 * empty rebind. The dirty flags only record whether a rebind is pending, because executeBindings
 * does nothing but clear them.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.membership.BR;
import com.calvera.membership.R;

/**
 * Member home binding with no expressions: it maps the root and the list.
 */
public class MemberMainBindingImpl extends MemberMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 here must match bindings[1] in the constructor. The count of 2 passed to
        // mapBindings covers slot 0, the root, and this one.
        sViewsWithIds.put(R.id.member_main_recycler, 1);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MemberMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MemberMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvera.baseresource.view.recyclerview.BaseHeadAndFootRecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit this class sets. Any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Only BR.vm is taken, and any other id returns false so the caller knows the variable was
        // refused. A value that is not a MemberMainVM throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.calvera.membership.ui.main.MemberMainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.membership.ui.main.MemberMainVM Vm) {
        // Setting vm marks nothing dirty and requests no rebind, since no view in this layout
        // reads it.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is all it takes to end a pending
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
