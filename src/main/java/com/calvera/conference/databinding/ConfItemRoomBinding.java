/*
 * Declares the room card binding's two bound values, the item model and the click listener, as
 * public fields. Setting them is left to the generated subclass, which stores each value and marks
 * it dirty.
 */
package com.calvera.conference.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conference.mvvm.ui.room.list.ConfRoomItemVM;

/**
 * Base binding for one room card: its item model and the card's tap listener.
 */
public abstract class ConfItemRoomBinding extends ViewDataBinding {

    @Bindable
    public ConfRoomItemVM mItemVm;
    @Bindable
    public ConfRoomItemVM.OnRoomClickListener mListener;

    public ConfItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemVm(@Nullable ConfRoomItemVM itemVm);

    public abstract void setListener(@Nullable ConfRoomItemVM.OnRoomClickListener listener);
}
