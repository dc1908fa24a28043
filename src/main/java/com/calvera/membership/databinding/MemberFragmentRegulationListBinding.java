/*
 * Holds the refresh layout and RecyclerView of the regulations list and declares setVm for its
 * view model; the subclass supplies the views and the rebind logic.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.membership.ui.member.regulations.MemberRegulationListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the regulations list: the refresh layout around the list.
 */
public abstract class MemberFragmentRegulationListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observed fields the subclass uses, which is zero for this
     * list.
     */
    public MemberFragmentRegulationListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable MemberRegulationListVM vm);
}
