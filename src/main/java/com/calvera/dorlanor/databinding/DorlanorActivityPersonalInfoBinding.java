/*
 * Holds the name and phone rows, their text views and the save button of the personal-info screen,
 * plus the view model and tap handler that the implementation binds to them.
 */
package com.calvera.dorlanor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvera.dorlanor.activity.PersonalInfoEditActivity;
import com.calvera.dorlanor.vm.PersonalInfoVm;

/**
 * Base binding for the personal-info screen: the name and phone rows and the save button.
 */
public abstract class DorlanorActivityPersonalInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout nameRow;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout phoneRow;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView saveView;

    public PersonalInfoVm mVm;
    /**
     * Receives the taps on the rows and on save; while it is null, taps do nothing.
     */
    public PersonalInfoEditActivity.EditHandler mHandler;

    public DorlanorActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout nameRow, TextView nameView, LinearLayout phoneRow, TextView phoneView, TextView saveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameRow = nameRow;
        this.nameView = nameView;
        this.phoneRow = phoneRow;
        this.phoneView = phoneView;
        this.saveView = saveView;
    }

    public abstract void setVm(@Nullable PersonalInfoVm vm);

    /**
     * Stores the handler and schedules a rebind; the click listeners are replaced on the next
     * pass.
     */
    public abstract void setHandler(@Nullable PersonalInfoEditActivity.EditHandler handler);
}
