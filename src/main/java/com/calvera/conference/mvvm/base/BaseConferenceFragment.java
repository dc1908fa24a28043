package com.calvera.conference.mvvm.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.platform.conference.data.repository.ConferenceRepository;
import base.core.bind.mvvm.factory.ViewModelFactories;

import com.calvera.bind.base.mvvm.BaseMvvmFragment;

/**
 * Base of the academic conference module's data-bound parts. The view model (getViewModel) is
 * made with the module's ConferenceRepository; the arguments are read (initData) before the
 * binding is handed over (onBindingCreated). A part with isToolbarEnabled shows a title bar when
 * it is a screen of its own.
 */
public abstract class BaseConferenceFragment<B extends ViewDataBinding, VM extends ViewModel>
        extends BaseMvvmFragment<B, VM> {

    public abstract VM getViewModel();

    public abstract void onBindingCreated(B binding, VM viewModel);

    public abstract boolean isToolbarEnabled();

    @Override
    public VM createViewModel() {
        return getViewModel();
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories.getInstance(getAppContext()).create(getModuleName(), ConferenceRepository.class);
    }

    @Override
    public String getModuleName() {
        return "conference";
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        onBindingCreated((B) binding, (VM) viewModel);
    }

    @Override
    public boolean isToolbarVisible() {
        return isToolbarEnabled() && super.isToolbarVisible();
    }

    public void showMessage(String message) {
        showToast(message);
    }
}
