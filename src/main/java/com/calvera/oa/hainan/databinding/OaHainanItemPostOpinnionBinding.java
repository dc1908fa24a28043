/*
 * Declares the binding type for a stock opinion row. A subclass stores the model and the selection
 * callback through the two setters and schedules a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OAPostDocItemOpinionVm;

/**
 * Base binding for a stock opinion.
 */
public abstract class OaHainanItemPostOpinnionBinding extends ViewDataBinding {
    /**
     * Read on each binding pass and passed to onSelect when the row is tapped; replace it through
     * setVm.
     */
    @Bindable
    public OAPostDocItemOpinionVm mVm;

    @Bindable
    public OAPostDocItemOpinionVm.OpinionCallback mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    public OaHainanItemPostOpinnionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable OAPostDocItemOpinionVm vm);

    public abstract void setListener(@Nullable OAPostDocItemOpinionVm.OpinionCallback listener);
}
