/*
 * Declares the binding for the create-vote screen. It exposes the layout's auto-moving edit text,
 * title text, last-input edit text and options RecyclerView. It also holds the view model and
 * handler as @Bindable fields, which subclasses fill through the two abstract setters. The
 * constructor fixes each view reference once, because the view fields are final.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM;
import com.calvera.conferencework.widget.AutoMoveCursorEditText;
import com.calvera.conferencework.widget.LastInputEditText;

public abstract class FragmentConfWorkCreateVoteBinding extends ViewDataBinding {
    @NonNull
    public final AutoMoveCursorEditText autoMoveEditText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LastInputEditText lastInputEditText;

    @NonNull
    public final RecyclerView optionsList;

    @Bindable
    public ConfWorkCreateVoteVM mViewModel;

    @Bindable
    public ConfWorkCreateVoteVM.Handler mHandler;

    public FragmentConfWorkCreateVoteBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AutoMoveCursorEditText autoMoveEditText, TextView titleText,
        LastInputEditText lastInputEditText, RecyclerView optionsList, LinearLayoutCompat rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoMoveEditText = autoMoveEditText;
        this.titleText = titleText;
        this.lastInputEditText = lastInputEditText;
        this.optionsList = optionsList;
    }

    public abstract void setViewModel(@Nullable ConfWorkCreateVoteVM viewModel);

    /**
     * The handler is a separate variable from the view model, so it can be set or replaced without
     * replacing the view model.
     */
    public abstract void setHandler(
        @Nullable ConfWorkCreateVoteVM.Handler handler);
}
