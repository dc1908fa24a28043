/*
 * Declares the abstract binding for the approval-history layout, which holds two IRecyclerView
 * lists and observes no data.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.baseresource.view.recyclerview.IRecyclerView;

/**
 * Base binding for the approval history: the leaders' and the countersigners' lists.
 */
public abstract class OaHainanActivityPostProcessBinding extends ViewDataBinding {
    @NonNull
    public final IRecyclerView rvLeader;

    @NonNull
    public final IRecyclerView rvCountersign;

    /**
     * Passes the binding component, root and observed-field count on to ViewDataBinding, then
     * keeps the two lists that the subclass found.
     */
    public OaHainanActivityPostProcessBinding(Object _bindingComponent, View _root, int _localFieldCount, IRecyclerView rvLeader, IRecyclerView rvCountersign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLeader = rvLeader;
        this.rvCountersign = rvCountersign;
    }
}
