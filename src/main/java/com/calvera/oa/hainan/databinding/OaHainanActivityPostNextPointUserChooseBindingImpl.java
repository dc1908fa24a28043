/*
 * Binds the user chooser layout, which has a root FrameLayout and an id-mapped list but no
 * variables or observables. Its bindings only find the views and clear their tags. setVariable
 * rejects every id, and executeBindings has no work beyond clearing the pending bit.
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
import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.R;


/**
 * The handler chooser holds a list only.
 * Dirty bits: ; 0x1 full rebind.
 */
public class OaHainanActivityPostNextPointUserChooseBindingImpl extends OaHainanActivityPostNextPointUserChooseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list carries only an id, so it is mapped by id to index 1.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public OaHainanActivityPostNextPointUserChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OaHainanActivityPostNextPointUserChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses.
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
        // Always false, because this layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is consumed, but nothing in the layout is bound.
        if ((dirtyFlags & 0x1L) != 0) {

        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
