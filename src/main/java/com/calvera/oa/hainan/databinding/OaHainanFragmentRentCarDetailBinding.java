/*
 * Holds the two time views and the two bindable variables of the rent-car form; a layout-specific
 * subclass passes in the inflated views and implements both setters, while ViewDataBinding drives
 * the rebind cycle.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the rent-car request form: the begin and end times, the bindable vm and listener.
 */
public abstract class OaHainanFragmentRentCarDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBeginTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    /**
     * Set through setVm; the subclass's click handlers and text watchers read this field when the
     * event fires, and skip their work while it is null.
     */
    @Bindable
    public com.calvera.oa.hainan.ui.rentcardetail.OARentCarDetailVM mVm;
    /**
     * Read at tap time rather than captured when the click handler is installed, so replacing the
     * listener takes effect without rebinding.
     */
    @Bindable
    public com.calvera.oa.hainan.ui.rentcardetail.OARentCarDetailVM.OnTimeSelectListener mListener;

    /**
     * _localFieldCount sizes ViewDataBinding's observer slots; the subclass passes 8, one per
     * view-model value it observes.
     */
    public OaHainanFragmentRentCarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvBeginTime
            , android.widget.TextView tvEndTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBeginTime = tvBeginTime;
        this.tvEndTime = tvEndTime;
    }

    /**
     * Implementations store the vm, mark it dirty and schedule a rebind; null is accepted and
     * blanks the bound views on the next pass.
     */
    public abstract void setVm(@Nullable com.calvera.oa.hainan.ui.rentcardetail.OARentCarDetailVM vm);

    public abstract void setListener(@Nullable com.calvera.oa.hainan.ui.rentcardetail.OARentCarDetailVM.OnTimeSelectListener listener);

}
