/*
 * Declares the pay-list row binding's two bound values as public fields: the row's item model, and
 * the action listener that receives its check and invoice taps. The generated subclass implements
 * the abstract setters to store each value and mark it dirty.
 */
package com.calvera.conference.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conference.ui.vm.ActivityScenePayManagementItemVM;

/**
 * Base binding for one payer of the on-site pay list: its row model and the row's listener.
 */
public abstract class ItemConfScenePayManagerBinding extends ViewDataBinding {

    @Bindable
    public ActivityScenePayManagementItemVM mViewModel;
    @Bindable
    public ActivityScenePayManagementItemVM.ItemActionListener mListener;

    public ItemConfScenePayManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ActivityScenePayManagementItemVM viewModel);

    public abstract void setListener(@Nullable ActivityScenePayManagementItemVM.ItemActionListener listener);
}
