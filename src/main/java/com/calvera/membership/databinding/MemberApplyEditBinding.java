package com.calvera.membership.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.membership.ui.member.apply.MemberApplyVM;

/**
 * Base binding of the apply form: the container its rows go into, the view model (agreement
 * protocol and tick) and the click handler (agreement, submit).
 */
public abstract class MemberApplyEditBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public MemberApplyVM viewModel;
    public MemberApplyVM.ApplyActionHandler clickHandler;

    public MemberApplyEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable MemberApplyVM viewModel);

    public abstract void setClickHandler(@Nullable MemberApplyVM.ApplyActionHandler clickHandler);
}
