/*
 * Abstract binding for the search history view, exposing its list and a bindable search state; the
 * generated subclass decides how that state's visibility flag drives the view.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.module.oa.ui.search.SearchState;

/**
 * Base binding for the search bar's history (bind_base_toolbar_search_history_tab).
 */
public abstract class BindBaseToolbarSearchHistoryTabBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public SearchState mSearchState;

    /**
     * The recycler view is handed in by the subclass from its mapped slot 1.
     */
    public BindBaseToolbarSearchHistoryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSearchState(@Nullable SearchState searchState);
}
