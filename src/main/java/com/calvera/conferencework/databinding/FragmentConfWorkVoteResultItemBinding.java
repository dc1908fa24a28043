/*
 * Declares the abstract binding for one subject's results: the RecyclerView comes in through the
 * constructor as a final field, and the view model is a bindable field that a subclass sets
 * through setViewModel.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemVM;

/**
 * Base binding for one subject's results. It exposes the list that holds the option rows.
 */
public abstract class FragmentConfWorkVoteResultItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public ConfWorkVoteResultItemVM mViewModel;

    public FragmentConfWorkVoteResultItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Null is allowed; the subclass then binds a null name and counts of 0.
     */
    public abstract void setViewModel(@Nullable ConfWorkVoteResultItemVM viewModel);
}
