package com.calvera.oa.hainan.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.core.bind.mvvm.factory.ViewModelFactories;
import app.oa.audit.OaApprovalRepository;

import com.calvera.bind.base.mvvm.BaseMvvmActivity;

/**
 * Base for activities in this module. View models come from the factory returned by
 * createViewModelFactory.
 */
public abstract class BaseOAActivity<VDB extends ViewDataBinding, VM extends ViewModel> extends
        BaseMvvmActivity<VDB, VM> {

    @Override
    public String getModuleName() {
        // Keep equal to BaseOAFragment's key. Both pass this key and OaApprovalRepository to the
        // same factory call.
        return "hainanOA";
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories.getInstance(getAppContext()).create(getModuleName(), OaApprovalRepository.class);
    }
}
