/*
 * Declares the abstract binding for the vote manager list: the SmartRefreshLayout and its
 * RecyclerView come in through the constructor as final fields for the fragment to set up, while
 * the view model is a bindable field set through a subclass's setViewModel.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the vote manager's list: the pull-to-refresh layout around the rows.
 */
public abstract class FragmentConfWorkVoteManagerListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public ConfWorkVoteManagerListVM mViewModel;

    public FragmentConfWorkVoteManagerListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is allowed; the implementing class stores the model and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ConfWorkVoteManagerListVM viewModel);
}
