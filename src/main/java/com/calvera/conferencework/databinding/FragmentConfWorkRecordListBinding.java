/*
 * Declares the binding for the sign-in record list page. It holds the refresh layout and recycler
 * view passed in by the implementing constructor, plus two bindable variables: the list model and
 * the fragment that handles a click on the sign-type label.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListFragment;
import com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for a sign-in record list: the total, the sign-type chooser and the paged rows.
 */
public abstract class FragmentConfWorkRecordListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public ConfWorkRecordListVM mVm;

    @Bindable
    public ConfWorkRecordListFragment mFragment;

    public FragmentConfWorkRecordListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the model and request a rebind of the total, the label and the label's
     * visibility.
     */
    public abstract void setVm(@Nullable ConfWorkRecordListVM vm);

    /**
     * The implementation's click listener reads the fragment at click time.
     */
    public abstract void setFragment(@Nullable ConfWorkRecordListFragment fragment);
}
