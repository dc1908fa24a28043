/*
 * Declares the vote-result page's refresh layout and list, plus the bindable view model and
 * listener slots whose setters the implementing class fills in.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the vote results. It exposes the refresh layout and the list.
 */
public abstract class FragmentConfWorkVoteResultListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from slots 3 and 4 of the bindings array, which the subclass
     * fills by view id rather than by tag.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public ConfWorkVoteResultListVM mViewModel;
    /**
     * Read only when the close button is tapped: the tap passes the current mViewModel to
     * onViewModelBound, and a null listener drops the tap.
     */
    @Bindable
    public ConfWorkVoteResultListVM.VoteResultListener mListener;

    public FragmentConfWorkVoteResultListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ConfWorkVoteResultListVM viewModel);

    public abstract void setListener(@Nullable ConfWorkVoteResultListVM.VoteResultListener listener);
}
