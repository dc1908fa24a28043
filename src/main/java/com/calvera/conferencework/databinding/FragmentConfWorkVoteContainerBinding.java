/*
 * Declares the abstract binding for a vote-tabs fragment: the tab strip and the pager come in
 * through the constructor and stay final, while the view model is a bindable field that a subclass
 * sets through setViewModel.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvera.conferencework.ui.fragement.votecontainer.ConfWorkVoteContainerVM;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the vote tabs. It exposes the tabs and the pager that the fragment joins.
 */
public abstract class FragmentConfWorkVoteContainerBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    public ConfWorkVoteContainerVM mViewModel;

    public FragmentConfWorkVoteContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Null is allowed, as the annotation says; the implementing class stores the argument in
     * mViewModel and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ConfWorkVoteContainerVM viewModel);
}
