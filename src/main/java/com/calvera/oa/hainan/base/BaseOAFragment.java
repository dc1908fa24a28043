package com.calvera.oa.hainan.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import lib.common.mvvm.viewmodel.factory.ViewModelFactories;
import app.oa.audit.OaApprovalRepository;

import com.calvera.bind.base.mvvm.BaseMvvmFragment;

public abstract class BaseOAFragment<VDB extends ViewDataBinding, VM extends ViewModel> extends
        BaseMvvmFragment<VDB, VM> {

    /**
     * Empty default, so subclasses override it only when they act on messages.
     */
    public void onMessage(String message) {

    }

    @Override
    public String getScopeKey() {
        // Keep equal to BaseOAActivity's key, which goes into the same createFactory call.
        return "hainanOA";
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return ViewModelFactories.of(getFactoryOwner()).createFactory(getScopeKey(), OaApprovalRepository.class);
    }
}
