/*
 * Binds the approval-history layout by finding its root LinearLayout and two lists. It has no
 * variables and no observed fields, so the dirty-flag cycle still runs but sets nothing on any
 * view.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.widget.LinearLayout;
import com.calvera.baseresource.view.recyclerview.IRecyclerView;
import com.calvera.oa.hainan.R;


/**
 * The approval history holds its two lists only.
 * Dirty bits: ; 0x1 full rebind.
 */
public class OaHainanActivityPostProcessBindingImpl extends OaHainanActivityPostProcessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two lists have ids, and their values 1 and 2 are the slots that mapBindings
        // fills; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_leader, 1);
        sViewsWithIds.put(R.id.rv_countersign, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public OaHainanActivityPostProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: the root, the leader list and the countersign list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OaHainanActivityPostProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing is registered for change events.
        super(bindingComponent, root, 0
            , (IRecyclerView) bindings[1]
            , (IRecyclerView) bindings[2]
            );
        this.rvLeader.setTag(null);
        this.rvCountersign.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first, full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set, and this call narrows it to the single
                // full-rebind bit.
                mDirtyFlags = 0x1L;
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
        // No variable belongs to this layout, so every id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the flags and clears them under the lock, so a request that arrives during the
        // pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The full-rebind bit has nothing to write.
        if ((dirtyFlags & 0x1L) != 0) {

        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
