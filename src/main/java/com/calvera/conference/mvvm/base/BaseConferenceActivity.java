package com.calvera.conference.mvvm.base;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.platform.conference.data.repository.ConferenceRepository;
import base.core.bind.mvvm.factory.ViewModelFactories;

import com.calvera.bind.base.mvvm.BaseMvvmActivity;
import com.calvera.conference.R;

/**
 * Base of the academic conference module's data-bound screens. The view model (getViewModel) is
 * made with the module's ConferenceRepository; the intent is read (initData) before the binding
 * is filled (bindData). The title bar's title (R.id.conf_toolbar_title, where the layout has one)
 * follows the toolbar model's title, and its back (R.id.conf_toolbar_back) closes the screen.
 */
public abstract class BaseConferenceActivity<B extends ViewDataBinding, VM extends ViewModel>
        extends BaseMvvmActivity<B, VM> {

    public abstract VM getViewModel();

    public abstract void bindData(B binding, VM viewModel);

    public abstract void initData(Intent intent);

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

    @Override
    public void handleIntent(Intent intent) {
        if (findViewById(R.id.conf_toolbar_back) != null) {
            findViewById(R.id.conf_toolbar_back).setOnClickListener(v -> onBackPressed());
        }
        getToolbarVM().title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                TextView title = findViewById(R.id.conf_toolbar_title);
                if (title != null) {
                    title.setText(getToolbarVM().title.get());
                }
            }
        });
        initData(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindData((B) binding, (VM) viewModel);
    }
}
