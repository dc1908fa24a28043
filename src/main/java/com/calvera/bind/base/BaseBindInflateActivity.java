/*
 * initView runs first in onCreate and its view is set as the content before setupToolbarElevation,
 * so that hook finds its views already in place. inflateBinding gives subclasses bound layouts
 * tied to this screen's lifecycle.
 */
package com.calvera.bind.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvera.baseresource.base.BaseLogicActivity;

/**
 * A screen whose view the subclass builds from bound layouts (initView); then its title bar's
 * shadow is set (setupToolbarElevation).
 */
public abstract class BaseBindInflateActivity extends BaseLogicActivity {

    public abstract ViewGroup initView();

    public void setupToolbarElevation() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        setupToolbarElevation();
    }

    public ViewDataBinding inflateBinding(int layoutId) {
        // Inflated with no parent, so initView decides where the root goes; the lifecycle owner
        // lets LiveData in the layout update the views.
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
        binding.setLifecycleOwner(this);
        return binding;
    }

    public Context getContext() {
        return this;
    }
}
