/*
 * Declares the views and bindable state of the meeting-type dialog layout: the root LinearLayout,
 * the RecyclerView, the dialog vm and its listener. The concrete subclass implements setVm and
 * setListener, which fill vm and listener and schedule a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.ui.dialog.meetingtype.OAMeetingTypeDialogVM;

public abstract class DialogOaMeetingTypeRecycBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mRoot;
    @NonNull
    public final RecyclerView mRecycler;
    @Bindable
    public OAMeetingTypeDialogVM vm;
    @Bindable
    public OAMeetingTypeDialogVM.MeetingTypeDialogListener listener;

    /**
     * _localFieldCount is the number of observer slots the subclass uses, and both views arrive
     * already resolved from the layout.
     */
    public DialogOaMeetingTypeRecycBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout mRoot, RecyclerView mRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.mRecycler = mRecycler;
    }

    public abstract void setVm(@Nullable OAMeetingTypeDialogVM Vm);

    public abstract void setListener(@Nullable OAMeetingTypeDialogVM.MeetingTypeDialogListener Listener);

}
