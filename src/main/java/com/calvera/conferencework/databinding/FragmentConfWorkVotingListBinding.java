/*
 * Declares the voting page's refresh layout and option list, plus the vm and listener slots that
 * the implementing class sets through setVm and setListener.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the voting page. It exposes the refresh layout and the list of options.
 */
public abstract class FragmentConfWorkVotingListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from slots 9 and 10 of the bindings array, which the subclass
     * fills by view id.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public ConfWorkVotingListVM mVm;
    /**
     * Read only when a button is tapped: close calls onRetry and submit calls onSubmit, each with
     * the current mVm; a null listener drops both.
     */
    @Bindable
    public ConfWorkVotingListVM.ListActionListener mListener;

    public FragmentConfWorkVotingListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable ConfWorkVotingListVM vm);

    public abstract void setListener(@Nullable ConfWorkVotingListVM.ListActionListener listener);
}
