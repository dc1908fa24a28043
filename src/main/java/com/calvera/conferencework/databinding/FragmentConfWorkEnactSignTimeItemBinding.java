/*
 * Declares the two bindable variables of a sign-in window row, the row model and the listener its
 * delete tap reports to, plus the abstract setters through which the generated subclass stores
 * them and schedules a rebind.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeItemVM;

/**
 * Base binding for one sign-in window row with its delete tap.
 */
public abstract class FragmentConfWorkEnactSignTimeItemBinding extends ViewDataBinding {

    @Bindable
    public ConfWorkEnactSignTimeItemVM mVm;

    @Bindable
    public ConfWorkEnactSignTimeItemVM.ItemActionListener mListener;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the generated
     * subclass passes 2.
     */
    public FragmentConfWorkEnactSignTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable ConfWorkEnactSignTimeItemVM vm);

    public abstract void setListener(@Nullable ConfWorkEnactSignTimeItemVM.ItemActionListener listener);
}
