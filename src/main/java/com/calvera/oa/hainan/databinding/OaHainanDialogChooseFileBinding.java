/*
 * Declares the abstract binding for the attachments dialog: a RecyclerView handed in by the
 * subclass, and a bindable view model set through setVm, whose hint the subclass shows.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.vm.OAPostDocDialogChooseFileVm;

/**
 * Base binding for the attachments dialog: its list and model.
 */
public abstract class OaHainanDialogChooseFileBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written through setVm in the subclass, which also marks it dirty; assigning the field
     * directly schedules no rebind.
     */
    @Bindable
    public OAPostDocDialogChooseFileVm mVm;

    public OaHainanDialogChooseFileBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable OAPostDocDialogChooseFileVm vm);
}
