/*
 * Declares the binding for the accessory list screen. It holds the RecyclerView found in the
 * layout and leaves setViewModel for the concrete subclass, which reaches it through setVariable.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryListVM;

public abstract class FragmentConfWorkAccessoryListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the implementation
     * passes 0.
     */
    public FragmentConfWorkAccessoryListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable
    ConfWorkAccessoryListVM viewModel);
}
