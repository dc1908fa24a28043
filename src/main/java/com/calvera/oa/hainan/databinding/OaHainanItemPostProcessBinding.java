/*
 * Declares the binding type for an approval record row, which holds only its model; a subclass
 * stores the model through setVm.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OAPostDocItemProgressVm;

/**
 * Base binding for an approval record.
 */
public abstract class OaHainanItemPostProcessBinding extends ViewDataBinding {
    /**
     * Read on each binding pass; set it through setVm so a rebind is scheduled.
     */
    @Bindable
    public OAPostDocItemProgressVm mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    public OaHainanItemPostProcessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable OAPostDocItemProgressVm vm);
}
