/*
 * Declares the binding contract for the sign-in time screen. It keeps a final reference to the
 * RecyclerView, fixed at construction, and exposes the ConfWorkEnactSignTimeListVM and its
 * ListActionListener as bindable properties. A concrete subclass implements setVm and setListener
 * to attach them and refresh the screen.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM;

/**
 * Base binding for the sign-in windows: the start and end picks, submit, and the list.
 */
public abstract class FragmentConfWorkEnactSignTimeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public ConfWorkEnactSignTimeListVM mVm;

    @Bindable
    public ConfWorkEnactSignTimeListVM.ListActionListener mListener;

    public FragmentConfWorkEnactSignTimeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The list view is only held here; nothing in this class binds data to it.
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable ConfWorkEnactSignTimeListVM vm);

    public abstract void setListener(@Nullable ConfWorkEnactSignTimeListVM.ListActionListener listener);
}
