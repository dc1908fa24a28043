/*
 * Declares the management layout's two bindable variables, the conference view model whose fields
 * fill the texts and the navigator that its five link taps call, with abstract setters that the
 * generated subclass implements by storing the value and requesting a rebind.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM;

/**
 * Base binding for the management layout: the conference's info and the links its navigator
 * opens.
 */
public abstract class FragmentConfWorkManagerBinding extends ViewDataBinding {

    @Bindable
    public ConfWorkManagerVM mViewModel;

    @Bindable
    public ConfWorkManagerVM.ConfWorkManagerNavigator mNavigator;

    public FragmentConfWorkManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ConfWorkManagerVM viewModel);

    public abstract void setNavigator(@Nullable ConfWorkManagerVM.ConfWorkManagerNavigator navigator);
}
