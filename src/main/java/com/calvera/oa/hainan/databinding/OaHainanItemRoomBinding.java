/*
 * Declares what the room row's binding exposes: the root row as roomLayout, plus the bindable vm
 * and listener, whose setters the generated subclass implements.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one room row: the row, the bindable vm and listener.
 */
public abstract class OaHainanItemRoomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout roomLayout;
    @Bindable
    public com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM mVm;
    @Bindable
    public com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM.ItemCallback mListener;

    /**
     * _localFieldCount sizes the slots for observed values, and the implementation passes 3;
     * roomLayout is the subclass's mapped view 0.
     */
    public OaHainanItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout roomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomLayout = roomLayout;
    }

    public abstract void setVm(@Nullable com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM vm);

    public abstract void setListener(@Nullable com.calvera.oa.hainan.ui.reserveconfroom.ConfRoomItemVM.ItemCallback listener);

}
