/*
 * onCreate runs its steps in order: the binding exists, with this screen as lifecycle owner,
 * before the view model is made. handleIntent runs after createViewModel, so it can feed intent
 * data into the view model, and bindViewModel comes last with both ready. createViewModel(Class)
 * scopes view models to this screen through createViewModelFactory, so the same instance comes
 * back across configuration changes.
 */
package com.calvera.bind.base.mvvm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.bind.view.toolbar.BaseBindToolbarVm;

/**
 * A screen drawn by a data-bound layout with its view model. In onCreate: the layout
 * (getLayoutId), the view model (createViewModel, made by createViewModelFactory), the intent
 * (handleIntent), then bindViewModel.
 */
public abstract class BaseMvvmActivity<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseLogicActivity {

    public VDB binding;
    public VM viewModel;
    public final BaseBindToolbarVm toolbarVm = new BaseBindToolbarVm();

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public ViewModelProvider.Factory createViewModelFactory() {
        // NewInstanceFactory calls a no-argument constructor; override this for view models that
        // need arguments.
        return new ViewModelProvider.NewInstanceFactory();
    }

    public String getModuleName() {
        return "";
    }

    public void handleIntent(Intent intent) {
    }

    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both shows the layout and returns its binding; the lifecycle owner then lets LiveData in
        // the layout update the views.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        handleIntent(getIntent());
        bindViewModel(binding, viewModel);
    }

    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, createViewModelFactory()).get(modelClass);
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public BaseBindToolbarVm getToolbarVM() {
        return toolbarVm;
    }
}
