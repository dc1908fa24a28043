/*
 * Shows or hides the history container from the search state's historyVisible flag and keeps
 * watching that flag. Replacing the state sets 0x2, a change of the watched flag sets 0x1 through
 * onFieldChange, and executeBindings then registers the flag of the current state and applies the
 * visibility.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.module.oa.ui.search.SearchState;

import com.calvera.oa.hainan.R;

/**
 * Shows the history only while searchState.historyVisible. Dirty bits: 0x1 historyVisible, 0x2
 * state replaced, 0x4 full rebind.
 */
public class BindBaseToolbarSearchHistoryTabBindingImpl extends BindBaseToolbarSearchHistoryTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view is slot 1 and the root frame slot 0, two slots in all.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public BindBaseToolbarSearchHistoryTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BindBaseToolbarSearchHistoryTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the historyVisible flag, at local id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 mask, so a full rebind runs the single visibility step.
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
        return false;
    }

    @Override
    public void setSearchState(@Nullable SearchState SearchState) {
        this.mSearchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of local field 0 marks dirty; any other report is
        // refused.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x7L) != 0) {
            // With no state the flag is null and the container is hidden.
            ObservableBoolean historyVisible = mSearchState != null ? mSearchState.historyVisible : null;
            // Moves the change listener onto the current state's flag, so after a state swap only
            // the new flag sets 0x1.
            updateRegistration(0, historyVisible);
            // A present flag that is true gives VISIBLE; false or no flag gives GONE, which also
            // frees the container's layout space.
            this.mboundView0.setVisibility(historyVisible != null && historyVisible.get() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
