package com.calvera.oa.hainan.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.core.bind.mvvm.factory.ViewModelFactories;
import app.oa.audit.OaApprovalRepository;

import com.calvera.bind.base.mvvm.BaseMvvmFragment;

public abstract class BaseOAFragment<VDB extends ViewDataBinding, VM extends ViewModel> extends
        BaseMvvmFragment<VDB, VM> {

    /**
     * Empty default, so subclasses override it only when they act on messages.
     */
    public void onMessage(String message) {

    }

    /** The list is loading: the host's loading dialog shows. */
    public void showLoadingPage() {
        showLoading();
    }

    /** The list has loaded (or failed): the loading dialog goes. */
    public void showContentPage() {
        hideLoading();
    }

    @Override
    public String getModuleName() {
        // Keep equal to BaseOAActivity's key, which goes into the same create call.
        return "hainanOA";
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories.getInstance(getAppContext()).create(getModuleName(), OaApprovalRepository.class);
    }
}
