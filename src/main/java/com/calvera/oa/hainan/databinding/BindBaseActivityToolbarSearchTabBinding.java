/*
 * Abstract binding for the search screen's root layout, holding the included bindings for the
 * search bar and its history and the three bindable values the generated subclass passes down to
 * them. The setters are abstract, so the subclass decides which child gets which value and when
 * rebinding runs.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.module.oa.ui.search.ResultCallback;
import app.module.oa.ui.search.SearchListener;
import app.module.oa.ui.search.SearchState;

/**
 * Base binding for bind_base_activity_toolbar_search_tab: the screen's root, the search bar
 * (toolbar) and its history (content).
 */
public abstract class BindBaseActivityToolbarSearchTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final BindBaseToolbarSearchTabBinding toolbar;
    @NonNull
    public final BindBaseToolbarSearchHistoryTabBinding content;

    @Bindable
    public SearchState mSearchState;
    @Bindable
    public SearchListener mSearchListener;
    @Bindable
    public ResultCallback mResultCallback;

    /**
     * Both included bindings are registered as contained in this one, so this binding drives their
     * rebinding rather than each scheduling its own pass.
     */
    public BindBaseActivityToolbarSearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, BindBaseToolbarSearchTabBinding toolbar, BindBaseToolbarSearchHistoryTabBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.content = content;
        setContainedBinding(this.content);
    }

    public abstract void setSearchState(@Nullable SearchState searchState);

    public abstract void setSearchListener(@Nullable SearchListener searchListener);

    public abstract void setResultCallback(@Nullable ResultCallback resultCallback);
}
