/*
 * Abstract data binding for the member home layout. It holds the list view found in the inflated
 * layout and the view model variable, and leaves storing that variable to the concrete subclass.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvera.baseresource.view.recyclerview.BaseHeadAndFootRecyclerView;
import com.calvera.membership.ui.main.MemberMainVM;

/**
 * Base binding of the member home: its list.
 */
public abstract class MemberMainBinding extends ViewDataBinding {
    @NonNull
    public final BaseHeadAndFootRecyclerView recyclerView;

    public MemberMainVM mVm;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The concrete subclass passes 0, because
     * it observes no fields.
     */
    public MemberMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseHeadAndFootRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable MemberMainVM vm);
}
