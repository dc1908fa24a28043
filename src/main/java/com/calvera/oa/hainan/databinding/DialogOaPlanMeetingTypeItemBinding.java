/*
 * Declares the binding for one list row that holds a single TextView. Callers pass an item view
 * model and a click listener through the two abstract setters, and the subclass stores them in the
 * bindable fields and then refreshes the view.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.ui.dialog.planmeetingtype.OAPlanMeetingTypeDialogItemVM;

public abstract class DialogOaPlanMeetingTypeItemBinding extends ViewDataBinding {
    public abstract void setViewModel(@Nullable OAPlanMeetingTypeDialogItemVM viewModel);

    public abstract void setClickHandler(@Nullable OAPlanMeetingTypeDialogItemVM.PlanMeetingTypeItemListener clickHandler);

    @NonNull
    public final TextView textView;
    public DialogOaPlanMeetingTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    
    /**
     * The subclass reads this at bind time and at click time. Assign it through setViewModel,
     * because writing the field directly marks nothing dirty and schedules no rebind.
     */
    @Bindable
    public OAPlanMeetingTypeDialogItemVM viewModel;
    @Bindable
    public OAPlanMeetingTypeDialogItemVM.PlanMeetingTypeItemListener clickHandler;
}
