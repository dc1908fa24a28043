/*
 * Holds the two time views, the room container and the two bindable variables of the
 * conference-room reservation; a layout-specific subclass passes in the inflated views and
 * implements both setters, while ViewDataBinding runs the rebind cycle.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the conference room reservation: the begin and end times, the room rows, the bindable vm and listener.
 */
public abstract class OaHainanFragmentReserveConfRoomDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBeginTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    /**
     * The binding writes nothing into this container; the subclass finds it by its view id and
     * passes it up as bindings[7].
     */
    @NonNull
    public final android.widget.LinearLayout roomContainer;
    /**
     * Set through setVm; the subclass's handlers read it when an event fires and skip work while
     * it is null.
     */
    @Bindable
    public com.calvera.oa.hainan.ui.reserveconfroom.OAReserveConfRoomDetailVM mVm;
    @Bindable
    public com.calvera.oa.hainan.ui.reserveconfroom.OAReserveConfRoomDetailVM.DetailListener mListener;

    /**
     * _localFieldCount sizes ViewDataBinding's observer slots; the subclass passes 7.
     */
    public OaHainanFragmentReserveConfRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvBeginTime
            , android.widget.TextView tvEndTime
            , android.widget.LinearLayout roomContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBeginTime = tvBeginTime;
        this.tvEndTime = tvEndTime;
        this.roomContainer = roomContainer;
    }

    public abstract void setVm(@Nullable com.calvera.oa.hainan.ui.reserveconfroom.OAReserveConfRoomDetailVM vm);

    /**
     * Implementations store the listener and schedule a rebind; the click handlers read it when a
     * tap comes.
     */
    public abstract void setListener(@Nullable com.calvera.oa.hainan.ui.reserveconfroom.OAReserveConfRoomDetailVM.DetailListener listener);

}
