/*
 * Declares the binding for a dialog layout with a LinearLayout container and a RecyclerView type
 * list. Callers hand in the dialog view model and a dialog listener through the two abstract
 * setters. The subclass keeps both in the bindable fields and schedules a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.ui.dialog.planmeetingtype.OAPlanMeetingTypeDialogVM;

public abstract class DialogOaPlanMeetingTypeRecycBinding extends ViewDataBinding {
    public abstract void setViewModel(@Nullable OAPlanMeetingTypeDialogVM viewModel);

    public abstract void setClickHandler(@Nullable OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener clickHandler);

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView typeList;
    /**
     * Both views arrive already located. The subclass takes the container from slot 0 and the list
     * from slot 4, which it finds by id.
     */
    public DialogOaPlanMeetingTypeRecycBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , RecyclerView typeList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.typeList = typeList;
    }
    
    @Bindable
    public OAPlanMeetingTypeDialogVM viewModel;
    @Bindable
    public OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener clickHandler;
}
