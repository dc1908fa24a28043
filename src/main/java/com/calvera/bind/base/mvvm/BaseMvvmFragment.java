package com.calvera.bind.base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvera.bind.view.toolbar.BaseBindToolbarVm;

/**
 * A part of a screen drawn by a data-bound layout with its view model. In onCreateView: the
 * layout (getLayoutId), the view model (createViewModel, made by createViewModelFactory), the
 * arguments (initData), then bindViewModel.
 */
public abstract class BaseMvvmFragment<VDB extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    public VDB binding;
    public VM viewModel;
    public final BaseBindToolbarVm toolbarVm = new BaseBindToolbarVm();

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public ViewModelProvider.Factory createViewModelFactory() {
        return new ViewModelProvider.NewInstanceFactory();
    }

    public String getModuleName() {
        return "";
    }

    public void initData(Bundle arguments) {
    }

    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        initData(getArguments());
        bindViewModel(binding, viewModel);
        return binding.getRoot();
    }

    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, createViewModelFactory()).get(modelClass);
    }

    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    public BaseBindToolbarVm getToolbarVM() {
        return toolbarVm;
    }

    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
