package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.module.oa.ui.search.ResultCallback;
import app.module.oa.ui.search.SearchListener;
import app.module.oa.ui.search.SearchState;

import com.calvera.oa.hainan.R;

/**
 * Hands the search state, listener and callback on to the included search bar and history.
 * Dirty bits: 0x1 state, 0x2 listener, 0x4 callback, 0x8 full rebind.
 */
public class BindBaseActivityToolbarSearchTabBindingImpl extends BindBaseActivityToolbarSearchTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: the root at 0 and the two includes at 1 and 2, each paired with its
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"bind_base_toolbar_search_tab", "bind_base_toolbar_search_history_tab"},
            new int[] {1, 2},
            new int[] {R.layout.bind_base_toolbar_search_tab, R.layout.bind_base_toolbar_search_history_tab});
        sViewsWithIds = null;
    }

    public BindBaseActivityToolbarSearchTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BindBaseActivityToolbarSearchTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (BindBaseToolbarSearchTabBinding) bindings[1]
            , (BindBaseToolbarSearchHistoryTabBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 passes every mask in executeBindings; the children are invalidated too so they
        // redraw all their own fields in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still counts as pending when either child has dirty bits, even if this binding has
        // none.
        return toolbar.hasPendingBindings() || content.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id: values reach this binding only through the typed setters.
        return false;
    }

    @Override
    public void setSearchState(@Nullable SearchState SearchState) {
        this.mSearchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSearchListener(@Nullable SearchListener SearchListener) {
        this.mSearchListener = SearchListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setResultCallback(@Nullable ResultCallback ResultCallback) {
        this.mResultCallback = ResultCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Read and reset under the lock, so a setter running during this pass leaves its bit for
        // the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is state or full rebind, e.g. setSearchState sets 0x1 and 0x1 & 0x9 is nonzero; the
        // search state is the only value both children receive.
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setSearchState(mSearchState);
            this.content.setSearchState(mSearchState);
        }
        // 0xa and 0xc pair the listener and callback bits with full rebind; only the search bar
        // takes these two.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setSearchListener(mSearchListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setResultCallback(mResultCallback);
        }
        // Runs after forwarding, so the children draw with the values passed in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(content);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
