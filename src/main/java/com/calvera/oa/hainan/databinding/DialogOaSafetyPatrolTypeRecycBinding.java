/*
 * Declares the binding for the safety patrol type dialog, made of a LinearLayout container and a
 * RecyclerView type list. Callers pass the dialog view model and a dialog listener through the two
 * abstract setters. The subclass keeps both in the bindable fields and schedules a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM;

public abstract class DialogOaSafetyPatrolTypeRecycBinding extends ViewDataBinding {
    public abstract void setViewModel(@Nullable OASafetyPatrolTypeDialogVM viewModel);

    public abstract void setClickHandler(@Nullable OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener clickHandler);

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView typeList;
    /**
     * Receives the container and the type list already located, so the subclass passes them up
     * from its binding slots.
     */
    public DialogOaSafetyPatrolTypeRecycBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , RecyclerView typeList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.typeList = typeList;
    }
    
    @Bindable
    public OASafetyPatrolTypeDialogVM viewModel;
    @Bindable
    public OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener clickHandler;
}
