/*
 * Declares the pending list screen's binding: the refresh layout and list, which the screen drives
 * itself, and the bindable listener and view model that the generated subclass binds.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.ui.pending.OAPostDocPendingListVm;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the daily-office list: its date filter, paging layout and list.
 */
public abstract class OaHainanPendFragmentListBinding extends ViewDataBinding {
    /**
     * Reached by id rather than through a binding expression; the subclass maps it at index 3.
     */
    @NonNull
    public final SmartRefreshLayout pagingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public OAPostDocPendingListVm.PendingListListener mListener;

    @Bindable
    public OAPostDocPendingListVm mViewModel;

    /**
     * The subclass passes 2 observable slots and the two views it found by id.
     */
    public OaHainanPendFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout pagingLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagingLayout = pagingLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setListener(@Nullable OAPostDocPendingListVm.PendingListListener listener);

    public abstract void setViewModel(@Nullable OAPostDocPendingListVm viewModel);
}
