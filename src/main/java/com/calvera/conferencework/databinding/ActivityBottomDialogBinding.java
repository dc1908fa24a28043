/*
 * Holds the tab strip and pager of the bottom sheet layout, plus two bindable variables: a view
 * model and a close listener. A subclass must implement the setters for both variables.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogVM;
import com.calvera.conferencework.widget.tablayout.SlidingTabLayout;

/**
 * Base binding for the vote bottom sheet. It exposes the tabs and the pager that the activity
 * joins.
 */
public abstract class ActivityBottomDialogBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    public ConfWorkDetailBottomDialogVM mViewModel;
    /**
     * The subclass reads this when the click happens rather than binding it into a view.
     */
    @Bindable
    public ConfWorkDetailBottomDialogVM.CloseListener mCloseListener;

    /**
     * The subclass passes in views it found while mapping the layout; both are annotated as
     * non-null.
     */
    public ActivityBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ConfWorkDetailBottomDialogVM viewModel);

    public abstract void setCloseListener(@Nullable ConfWorkDetailBottomDialogVM.CloseListener closeListener);
}
