/*
 * Declares the binding type for rows of the older document list. A subclass stores the model and
 * the callback through the two setters and schedules a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OAPostDocItemVm;

/**
 * Base binding for a document row of the older list: model and listener.
 */
public abstract class OaHainanItemPostListBinding extends ViewDataBinding {
    /**
     * Read on each binding pass; replace it through setVm so the change is flagged and a rebind is
     * scheduled.
     */
    @Bindable
    public OAPostDocItemVm mVm;

    @Bindable
    public OAPostDocItemVm.ItemCallback mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    public OaHainanItemPostListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable OAPostDocItemVm vm);

    public abstract void setListener(@Nullable OAPostDocItemVm.ItemCallback listener);
}
