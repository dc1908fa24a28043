/*
 * Declares the view model slot and its setter for one vote-result option row; the implementing
 * class does all the reading, registering and view updates.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemInnerVM;

/**
 * Base binding for one option's result. No caller reads its views.
 */
public abstract class FragmentConfWorkVoteResultItemInnerBinding extends ViewDataBinding {
    /**
     * Written by setViewModel, which also sets dirty bit 0x10 and requests a rebind; assigning the
     * field directly updates no view.
     */
    @Bindable
    public ConfWorkVoteResultItemInnerVM mViewModel;

    public FragmentConfWorkVoteResultItemInnerBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ConfWorkVoteResultItemInnerVM viewModel);
}
