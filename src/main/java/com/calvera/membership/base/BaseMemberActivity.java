/*
 * Sets up MVVM activities for the membership module. The view-model factory comes from
 * ViewModelFactories, given this module's name and MembershipViewModel. If the layout has a
 * member_title_text view, onCreate copies the toolbar view model's observable title into it and
 * keeps it in step.
 */
package com.calvera.membership.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import membership.viewmodel.MembershipViewModel;

import base.core.bind.mvvm.factory.ViewModelFactories;
import lib.core.base.account.UserManager;

import com.calvera.bind.base.mvvm.BaseMvvmActivity;
import com.calvera.membership.R;

public abstract class BaseMemberActivity<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseMvvmActivity<VDB, VM> {

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories
                .getInstance(getAppContext())
                .create(getModuleName(), MembershipViewModel.class);
    }

    @Override
    public String getModuleName() {
        return "membership";
    }

    /** A layout's title bar (the view member_title_text) shows the toolbar title. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleText = findViewById(R.id.member_title_text);
        // A layout without member_title_text gives null here, and then the title is simply not
        // mirrored.
        if (titleText != null) {
            Observable.OnPropertyChangedCallback update = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    titleText.setText(getToolbarVM().title.get());
                }
            };
            getToolbarVM().title.addOnPropertyChangedCallback(update);
            // The callback fires only on later changes, so one manual call copies the current
            // title right away; the callback ignores the null sender and the 0 id.
            update.onPropertyChanged(null, 0);
        }
    }

    public Context getActivityContext() {
        return this;
    }

    public UserManager getUserManager() {
        // Builds a new UserManager on every call rather than reusing one.
        return new UserManager(this);
    }
}
