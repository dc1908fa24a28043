/*
 * Sets up membership-module fragments with the same view-model factory as the activity side. A
 * TitleBar holder keeps the listener for the title bar's right-side tap, set through
 * titleBar.setOnRightClickListener, and getCreateClickListener hands it to the base fragment.
 */
package com.calvera.membership.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import membership.viewmodel.MembershipViewModel;

import base.core.bind.mvvm.factory.ViewModelFactories;
import lib.core.base.account.UserManager;
import shared.common.ui.widget.toolbar.action.ClickAction;

import com.calvera.bind.base.mvvm.BaseMvvmFragment;

/**
 * 会员通用Fragment
 */
public abstract class BaseMemberFragment<VDB extends ViewDataBinding, VM extends ViewModel>
        extends BaseMvvmFragment<VDB, VM> {

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories
                .getInstance(getAppContext())
                .create(getModuleName(), MembershipViewModel.class);
    }

    @Override
    public String getModuleName() {
        return "membership";
    }

    /** The page's title bar: what a tap on its right text does. */
    public static class TitleBar {
        /**
         * Null until a listener is set, so getCreateClickListener returns null before that.
         */
        public ClickAction rightClickListener;

        public void setOnRightClickListener(ClickAction listener) {
            rightClickListener = listener;
        }
    }

    public final TitleBar titleBar = new TitleBar();

    @Override
    public ClickAction getCreateClickListener() {
        return titleBar.rightClickListener;
    }

    public UserManager getUserManager() {
        // requireContext throws when the fragment is not attached, so call this only while
        // attached.
        return new UserManager(requireContext());
    }
}
