package com.calvera.membership.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import membership.viewmodel.MembershipViewModel;

import base.core.bind.mvvm.factory.ViewModelFactories;

import com.calvera.bind.base.mvvm.BaseMvvmActivity;

/**
 * Base for membership activities. View models come from the factory created for getModuleName()
 * and MembershipViewModel, so overriding the module name changes the factory.
 */
public abstract class BaseMemberActivity<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseMvvmActivity<VDB, VM> {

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
}
