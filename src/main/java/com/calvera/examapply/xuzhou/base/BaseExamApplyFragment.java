package com.calvera.examapply.xuzhou.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.core.bind.mvvm.factory.ViewModelFactories;

import com.calvera.bind.base.mvvm.BaseMvvmFragment;
import com.calvera.examapply.xuzhou.data.repository.ExamApplyRepository;

import shared.common.mvvm.ui.fragment.callback.BindingCallback;
import shared.common.ui.widget.toolbar.action.ClickAction;

/**
 * The exam application's data-bound parts: view models made with the module's repository; once
 * the binding is made, onBindingReady (for a BindingCallback) and then initObservers. The title
 * bar's right text opens the browser.
 */
public abstract class BaseExamApplyFragment<VDB extends ViewDataBinding, VM extends ViewModel>
        extends BaseMvvmFragment<VDB, VM> {

    public Context context;
    public final EventHelper eventHelper = new EventHelper();
    private Bundle savedState;

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories.getInstance(getAppContext()).create(getModuleName(), ExamApplyRepository.class);
    }

    @Override
    public String getModuleName() {
        return "examapply";
    }

    public ViewModel getViewModel(Class<? extends ViewModel> modelClass) {
        return createViewModel(modelClass);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = requireContext();
        savedState = savedInstanceState;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        if (this instanceof BindingCallback) {
            ((BindingCallback<VDB, VM>) this).onBindingReady((VDB) binding, (VM) viewModel);
        }
        initObservers(savedState);
    }

    /** Where a part observes its view model's data. */
    public void initObservers(@Nullable Bundle savedInstanceState) {
    }

    /** The title bar's right text. */
    public void openBrowser() {
    }

    @Override
    public ClickAction getCreateClickListener() {
        return new ClickAction() {
            @Override
            public void onClick() {
                // the right text shows only when there is something to open
                if (!android.text.TextUtils.isEmpty(getToolbarVM().rightText.get())) {
                    openBrowser();
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        eventHelper.unregister(this);
        super.onDestroyView();
    }
}
