/*
 * Fills the list base binding from an inflated layout. mapBindings puts the root in slot 0 and
 * finds the refresh layout and the list by id for slots 1 and 2; the private constructor casts
 * them into place, and invalidateAll schedules a first pass. Nothing is observed, so only
 * setViewModel (bit 0x1) and invalidateAll (bit 0x2) set dirty bits, and executeBindings clears
 * them without writing to any view.
 */
package com.calvera.conferencework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.R;

/**
 * @see FragmentConfWorkVoteManagerListBinding
 */
public class FragmentConfWorkVoteManagerListBindingImpl extends FragmentConfWorkVoteManagerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conf_work_vote_manager_refresh, 1);
        sViewsWithIds.put(R.id.conf_work_vote_manager_recyc, 2);
    }
    /**
     * Dirty bits: 0x1 viewModel, 0x2 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentConfWorkVoteManagerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, one more than the highest slot, 2, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkVoteManagerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is registered, and onFieldChange always answers false.
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so hasPendingBindings reports just the
        // pending first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the view model id, the same one setViewModel passes to notifyPropertyChanged;
        // anything else returns false.
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerListVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerListVM viewModel = mViewModel;
    }
}
