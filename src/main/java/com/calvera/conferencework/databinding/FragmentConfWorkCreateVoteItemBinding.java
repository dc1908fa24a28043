/*
 * Declares the binding contract for one option row of the vote form. It keeps the row's
 * ConfWorkCreateVoteItemVM and ItemHandler as bindable properties and no view references. A
 * concrete subclass implements the two setters that attach them and refresh the row.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM;

/**
 * Base binding for one option row of the vote form.
 */
public abstract class FragmentConfWorkCreateVoteItemBinding extends ViewDataBinding {

    @Bindable
    public ConfWorkCreateVoteItemVM mViewModel;

    @Bindable
    public ConfWorkCreateVoteItemVM.ItemHandler mHandler;

    /**
     * The local field count sizes the base class's table of observed fields.
     */
    public FragmentConfWorkCreateVoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ConfWorkCreateVoteItemVM viewModel);

    public abstract void setHandler(@Nullable ConfWorkCreateVoteItemVM.ItemHandler handler);
}
