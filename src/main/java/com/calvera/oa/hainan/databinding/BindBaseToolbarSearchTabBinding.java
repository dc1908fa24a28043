/*
 * Abstract binding for the search bar, exposing its keyword EditText and the three bindable values
 * the parent screen binding forwards: search state, listener and result callback. The generated
 * subclass binds the other views and reacts to the state's observable fields.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.module.oa.ui.search.ResultCallback;
import app.module.oa.ui.search.SearchListener;
import app.module.oa.ui.search.SearchState;

/**
 * Base binding for the search bar (bind_base_toolbar_search_tab): its keyword box and the three
 * variables its parent hands on.
 */
public abstract class BindBaseToolbarSearchTabBinding extends ViewDataBinding {
    @NonNull
    public final EditText keywordText;

    @Bindable
    public SearchState mSearchState;
    @Bindable
    public SearchListener mSearchListener;
    @Bindable
    public ResultCallback mResultCallback;

    /**
     * The keyword box is handed in by the subclass from its mapped slot 4; the other views stay in
     * the subclass.
     */
    public BindBaseToolbarSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText keywordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keywordText = keywordText;
    }

    public abstract void setSearchState(@Nullable SearchState searchState);

    public abstract void setSearchListener(@Nullable SearchListener searchListener);

    public abstract void setResultCallback(@Nullable ResultCallback resultCallback);
}
