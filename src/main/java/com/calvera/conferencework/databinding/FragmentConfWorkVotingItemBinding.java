/*
 * Declares the vm and listener slots for one option row to vote for, with setters that the
 * implementing class fills in.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM;

/**
 * Base binding for one option to vote for. No caller reads its views.
 */
public abstract class FragmentConfWorkVotingItemBinding extends ViewDataBinding {
    @Bindable
    public ConfWorkVotingItemVM mVm;
    /**
     * Read only when the row is tapped: the tap passes the current mVm to onItemClick, and a null
     * listener drops the tap.
     */
    @Bindable
    public ConfWorkVotingItemVM.ItemClickListener mListener;

    public FragmentConfWorkVotingItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable ConfWorkVotingItemVM vm);

    public abstract void setListener(@Nullable ConfWorkVotingItemVM.ItemClickListener listener);
}
