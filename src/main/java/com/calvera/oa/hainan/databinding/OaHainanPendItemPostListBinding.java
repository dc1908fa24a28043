/*
 * Declares a pending row's binding: the icon view, which the generated subclass finds, and the
 * bindable vm and handler that its setters fill.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.ui.pending.OAPostDocPendingItemVm;

/**
 * Base binding for a daily-office row: its icon, the row and whom a tap tells.
 */
public abstract class OaHainanPendItemPostListBinding extends ViewDataBinding {
    /**
     * Taken from the mapped views; nothing in this class binds it.
     */
    @NonNull
    public final ImageView iconView;

    @Bindable
    public OAPostDocPendingItemVm vm;

    @Bindable
    public OAPostDocPendingItemVm.PendingItemListener handler;

    /**
     * Passes the observable slot count up to ViewDataBinding and keeps the icon view.
     */
    public OaHainanPendItemPostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setVm(@Nullable OAPostDocPendingItemVm vm);

    public abstract void setHandler(@Nullable OAPostDocPendingItemVm.PendingItemListener handler);
}
