/*
 * Declares the invoice popup binding's single bound value, the dialog view model, as a public
 * field, with an abstract setter that the subclass implements to store it and mark it dirty.
 */
package com.calvera.conference.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conference.ui.vm.JoinConfirmSceneDialogVM;

/**
 * Base binding for a payer's invoice popup: its model.
 */
public abstract class DialogConfBillInfomationShowBinding extends ViewDataBinding {

    @Bindable
    public JoinConfirmSceneDialogVM mViewModel;

    public DialogConfBillInfomationShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable JoinConfirmSceneDialogVM viewModel);
}
