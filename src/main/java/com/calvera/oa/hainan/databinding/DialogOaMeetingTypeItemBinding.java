/*
 * Declares what a meeting-type list row binds: one name TextView, an item vm and a listener for
 * row taps. Both setters are abstract, and the subclass stores the value, marks its dirty bits and
 * schedules a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.ui.dialog.meetingtype.OAMeetingTypeDialogItemVM;

public abstract class DialogOaMeetingTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView mNameView;
    @Bindable
    public OAMeetingTypeDialogItemVM vm;
    @Bindable
    public OAMeetingTypeDialogItemVM.MeetingTypeItemListener listener;

    /**
     * _localFieldCount is the number of observer slots the subclass uses, and mNameView arrives
     * already resolved from the layout.
     */
    public DialogOaMeetingTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView mNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mNameView = mNameView;
    }

    public abstract void setVm(@Nullable OAMeetingTypeDialogItemVM Vm);

    public abstract void setListener(@Nullable OAMeetingTypeDialogItemVM.MeetingTypeItemListener Listener);

}
