/*
 * Base binding for a layout that holds an IRecyclerView inside a refresh layout; both views are
 * exposed as fields, and setVm is left to the subclass.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvera.baseresource.view.recyclerview.IRecyclerView;
import com.calvera.oa.hainan.vm.OACounterSignVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OaHainanActivityFlowstaffBinding extends ViewDataBinding {
    @NonNull
    public final IRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes in its observed-field count and the two views taken from its mapped
     * array.
     */
    public OaHainanActivityFlowstaffBinding(Object _bindingComponent, View _root, int _localFieldCount, IRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setVm(@Nullable OACounterSignVM vm);
}
