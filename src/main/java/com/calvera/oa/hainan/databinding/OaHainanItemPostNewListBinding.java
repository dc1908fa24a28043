/*
 * Declares the binding type for rows of the document list by stage. The subclass constructor
 * passes in the type icon view, and the two setters store the model and the callback and schedule
 * a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.calvera.oa.hainan.vm.OAPostDocNewItemVm;

/**
 * Base binding for a row of the document list by stage: its type icon, model and listener.
 */
public abstract class OaHainanItemPostNewListBinding extends ViewDataBinding {
    /**
     * View at binding index 1, which the subclass hands up; its tag is cleared there.
     */
    @NonNull
    public final ImageView ivType;

    /**
     * Read on each binding pass and passed to onItemSelected when the row is tapped; replace it
     * through setVm.
     */
    @Bindable
    public OAPostDocNewItemVm mVm;

    @Bindable
    public OAPostDocNewItemVm.NewItemCallback mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    public OaHainanItemPostNewListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivType = ivType;
    }

    public abstract void setVm(@Nullable OAPostDocNewItemVm vm);

    public abstract void setListener(@Nullable OAPostDocNewItemVm.NewItemCallback listener);
}
