/*
 * Base binding for a layout that holds a recycler inside a refresh layout; it exposes both views
 * as fields and leaves setVm to the subclass.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.vm.OAFlownodeVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OaHainanActivityFlownodeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the two views come from the subclass's mapped array.
     */
    public OaHainanActivityFlownodeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setVm(@Nullable OAFlownodeVM vm);
}
