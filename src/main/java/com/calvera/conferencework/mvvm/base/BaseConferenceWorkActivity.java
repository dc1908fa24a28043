/*
 * Base activity for this module that gives every subclass a view model factory built around
 * ConferenceRepository.
 */
package com.calvera.conferencework.mvvm.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.core.bind.mvvm.factory.ViewModelFactories;

import com.calvera.bind.base.mvvm.BaseMvvmActivity;
import app.platform.conference.data.repository.ConferenceRepository;

public abstract class BaseConferenceWorkActivity<VDB extends ViewDataBinding, VM extends ViewModel>
        extends BaseMvvmActivity<VDB, VM> {
    /**
     * Asks the shared ViewModelFactories for a factory keyed by the module name. A subclass that
     * overrides getModuleName therefore changes which factory it receives.
     */
    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories.getInstance(getAppContext())
                .create(getModuleName(), ConferenceRepository.class);
    }

    @Override
    public String getModuleName() {
        return "conferencework";
    }
}
