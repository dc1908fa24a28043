/*
 * Declares the binding shape for the document list. It holds the refresh layout and RecyclerView
 * passed in by the subclass constructor, plus two bindable variables: a click listener for the
 * date filter and the list view model, each set through an abstract setter.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.ui.postdoc.OAPostDocInnerListVm;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the document list: its date filter, refresh layout and list.
 */
public abstract class OaHainanFragmentPostNewListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Called by the Impl when the start or end date text is tapped.
     */
    @Bindable
    public OAPostDocInnerListVm.ListEventListener mListener;

    @Bindable
    public OAPostDocInnerListVm mViewModel;

    public OaHainanFragmentPostNewListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setListener(@Nullable OAPostDocInnerListVm.ListEventListener listener);

    public abstract void setViewModel(@Nullable OAPostDocInnerListVm viewModel);
}
