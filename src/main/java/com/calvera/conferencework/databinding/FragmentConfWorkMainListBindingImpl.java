/*
 * Maps the list layout into a binding, tracks pending work in a dirty-flag word, and accepts the
 * list model as variable 19. Setting the model or invalidating marks a rebind, and a rebind only
 * clears the flags, since no view reads the model.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.conferencework.R;

/**
 * List binding with no observed fields and no expressions. It maps the refresh layout (the root)
 * and the RecyclerView.
 */
public class FragmentConfWorkMainListBindingImpl extends FragmentConfWorkMainListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView's id maps to slot 1 and the root takes slot 0, which is why mapBindings
        // is asked for 2 slots.
        sViewsWithIds.put(R.id.conf_work_main_list_recyc, 1);
    }

    public FragmentConfWorkMainListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkMainListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; invalidateAll narrows it to 0x2 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means a model change; assigning rather
                // than OR-ing drops the model bit, which the full rebind covers.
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
        // Any other id returns false, so the caller learns the variable does not belong to this
        // binding.
        if (19 == variableId) {
            setModel((com.calvera.conferencework.ui.fragement.list.ConfWorkMainListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored, but no view reads it.
     */
    @Override
    public void setModel(@Nullable com.calvera.conferencework.ui.fragement.list.ConfWorkMainListVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // This bit keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to update, clearing the flags is all a rebind does, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
