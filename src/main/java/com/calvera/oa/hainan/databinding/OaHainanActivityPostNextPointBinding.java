/*
 * Declares the views and bindable variables of the next-point screen. The bottom bar, scroll view
 * and two lists are exposed for the screen's own code, and the vm and PointCallback are set
 * through the abstract setters.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.vm.OAPostDocNextPointVm;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Base binding for the next-handler picker: the bottom buttons, the scroll, the handler and countersign lists.
 */
public abstract class OaHainanActivityPostNextPointBinding extends ViewDataBinding {
    /**
     * Holds the bottom buttons and wraps them with flexbox rules.
     */
    @NonNull
    public final FlexboxLayout oaHainanNextPointBottom;

    /**
     * Exposed so the screen can scroll or size the content area itself.
     */
    @NonNull
    public final NestedScrollView oaHainanNextPointScroll;

    /**
     * The list of handle points.
     */
    @NonNull
    public final RecyclerView rvHandlePoints;

    /**
     * The list of sign points, kept apart from the handle points.
     */
    @NonNull
    public final RecyclerView rvSignPoints;

    /**
     * Set through setVm, which the implementing class must provide.
     */
    @Bindable
    public OAPostDocNextPointVm mVm;

    /**
     * Set through setHandler; the field is public, but assigning it directly would skip the rebind
     * request that the setter makes.
     */
    @Bindable
    public OAPostDocNextPointVm.PointCallback mHandler;

    /**
     * Stores each view as passed in, with no null checks.
     */
    public OaHainanActivityPostNextPointBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout oaHainanNextPointBottom, NestedScrollView oaHainanNextPointScroll, RecyclerView rvHandlePoints, RecyclerView rvSignPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oaHainanNextPointBottom = oaHainanNextPointBottom;
        this.oaHainanNextPointScroll = oaHainanNextPointScroll;
        this.rvHandlePoints = rvHandlePoints;
        this.rvSignPoints = rvSignPoints;
    }

    public abstract void setVm(@Nullable OAPostDocNextPointVm vm);

    public abstract void setHandler(@Nullable OAPostDocNextPointVm.PointCallback handler);
}
