/*
 * Holds one row's title, subtitle and join views, plus the DorlanorItemVm and the ItemHandler that
 * the implementation binds them to.
 */
package com.calvera.dorlanor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvera.dorlanor.vm.DorlanorItemVm;

/**
 * Base binding for one dorlanor row: title, date type place, and the join button.
 */
public abstract class DorlanorItemListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView joinView;

    public DorlanorItemVm mVm;
    /**
     * Shared by all rows through the adapter; while it is null, taps on the row do nothing.
     */
    public DorlanorItemVm.ItemHandler mHandler;

    public DorlanorItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView subtitleView, TextView joinView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.joinView = joinView;
    }

    public abstract void setVm(@Nullable DorlanorItemVm vm);

    public abstract void setHandler(@Nullable DorlanorItemVm.ItemHandler handler);
}
