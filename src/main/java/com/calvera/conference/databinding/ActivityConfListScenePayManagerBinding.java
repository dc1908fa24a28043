/*
 * Declares the views and variables that the on-site pay list's binding fills in. The three views
 * with ids arrive through the constructor, and the view model and listener through abstract
 * setters that the implementation overrides to record a rebind.
 */
package com.calvera.conference.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conference.ui.vm.ActivityScenePayManagementListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the on-site pay list: the refresh layout that pages it, the list, the search
 * input, its model and the listener of its buttons.
 */
public abstract class ActivityConfListScenePayManagerBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;

    @Bindable
    public ActivityScenePayManagementListVM mViewModel;
    @Bindable
    public ActivityScenePayManagementListVM.ListActionListener mListener;

    /**
     * The implementation passes binding slots 8, 9 and 1 here: the two views that have only an id,
     * and the search input, which also takes the keyword.
     */
    public ActivityConfListScenePayManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout, RecyclerView recyclerView, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(@Nullable ActivityScenePayManagementListVM viewModel);

    public abstract void setListener(@Nullable ActivityScenePayManagementListVM.ListActionListener listener);
}
