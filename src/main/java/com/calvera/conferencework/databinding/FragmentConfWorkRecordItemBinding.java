/*
 * Declares the binding for one participant row, holding the row's ConfWorkRecordItemVM, whose five
 * fields the implementation writes into the row.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordItemVM;

/**
 * Base binding for one participant row: avatar, name, title, unit and department.
 */
public abstract class FragmentConfWorkRecordItemBinding extends ViewDataBinding {

    @Bindable
    public ConfWorkRecordItemVM mVm;

    public FragmentConfWorkRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations mark the row's model dirty and request a rebind.
     */
    public abstract void setVm(@Nullable ConfWorkRecordItemVM vm);
}
