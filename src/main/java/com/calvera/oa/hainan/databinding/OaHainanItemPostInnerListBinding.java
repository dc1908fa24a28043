/*
 * Declares the row binding that inner document layouts share. The subclass constructor passes in
 * the icon view, and the two abstract setters are how a subclass stores the model and the click
 * listener and schedules a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.calvera.oa.hainan.ui.postdoc.OAPostDocInnerItemVm;

/**
 * Base binding for a document row: its type icon, model and listener.
 */
public abstract class OaHainanItemPostInnerListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    /**
     * Read on each binding pass and passed to the listener when the row is tapped; replace it
     * through setItemVm so the change is flagged.
     */
    @Bindable
    public OAPostDocInnerItemVm mItemVm;

    @Bindable
    public OAPostDocInnerItemVm.ItemClickListener mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    public OaHainanItemPostInnerListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setItemVm(@Nullable OAPostDocInnerItemVm itemVm);

    public abstract void setListener(@Nullable OAPostDocInnerItemVm.ItemClickListener listener);
}
