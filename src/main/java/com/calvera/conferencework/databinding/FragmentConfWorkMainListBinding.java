/*
 * Base binding for the conference list layout: it holds the refresh layout, which the subclass
 * maps from the root, and its RecyclerView as final fields filled from the mapped views, plus the
 * list model variable that setModel stores.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.list.ConfWorkMainListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the conference list: the refresh layout that pages it and the list itself.
 */
public abstract class FragmentConfWorkMainListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public ConfWorkMainListVM mModel;

    /**
     * _localFieldCount is the number of observed fields; the generated subclass passes 0.
     */
    public FragmentConfWorkMainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable ConfWorkMainListVM model);
}
