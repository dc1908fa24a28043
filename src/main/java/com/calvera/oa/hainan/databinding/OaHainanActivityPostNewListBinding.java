/*
 * Declares the views and bindable variables of the dated list screen, which its Impl fills in. The
 * refresh layout and list are exposed for the screen to set up, while the listener and vm come in
 * through the abstract setters.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.vm.OAPostDocNewListVm;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the document list by stage: its date filter, refresh layout and list.
 */
public abstract class OaHainanActivityPostNewListBinding extends ViewDataBinding {
    /**
     * Found by id, not by a binding index; see the Impl's sViewsWithIds.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Filled by code outside this binding; no data binding expression touches it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Used by the Impl's date text click handlers.
     */
    @Bindable
    public OAPostDocNewListVm.NewListNavigator mListener;

    @Bindable
    public OAPostDocNewListVm mVm;

    /**
     * The views arrive already cast from the Impl's bindings array.
     */
    public OaHainanActivityPostNewListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setListener(@Nullable OAPostDocNewListVm.NewListNavigator listener);

    public abstract void setVm(@Nullable OAPostDocNewListVm vm);
}
