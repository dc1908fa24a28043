package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM;

/**
 * Base binding for one managed vote: its name, time and status, and the start, edit and delete
 * taps.
 */
public abstract class FragmentConfWorkVoteManagerItemBinding extends ViewDataBinding {

    @Bindable
    public ConfWorkVoteManagerItemVM mViewModel;

    @Bindable
    public ConfWorkVoteManagerItemVM.ItemListener mListener;

    public FragmentConfWorkVoteManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ConfWorkVoteManagerItemVM viewModel);

    public abstract void setListener(@Nullable ConfWorkVoteManagerItemVM.ItemListener listener);
}
