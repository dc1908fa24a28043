/*
 * Declares the root box and list of the single-choice bottom list, plus its bindable vm and
 * listener. A subclass receives both views from the inflated layout through the constructor and
 * must implement the two setters that store the variables.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogVM;

/**
 * Base binding for the single-choice bottom list: the root, the list, and the bindable vm and
 * listener that the implementation reads.
 */
public abstract class DialogOaLeaveTypeRecycBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mRoot;
    @NonNull
    public final RecyclerView mRecycler;
    /**
     * The subclass setters write these fields. Reading one directly gives the last value set,
     * which may be null.
     */
    @Bindable
    public OALeaveTypeDialogVM vm;
    @Bindable
    public OALeaveTypeDialogVM.LeaveTypeListener listener;

    public DialogOaLeaveTypeRecycBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout mRoot, RecyclerView mRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.mRecycler = mRecycler;
    }

    public abstract void setVm(@Nullable OALeaveTypeDialogVM Vm);

    public abstract void setListener(@Nullable OALeaveTypeDialogVM.LeaveTypeListener Listener);

}
