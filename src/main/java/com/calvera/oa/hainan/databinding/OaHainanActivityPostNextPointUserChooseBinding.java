/*
 * Declares the single list view of the user chooser layout; this layout has no bindable variables.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the handler chooser: its list.
 */
public abstract class OaHainanActivityPostNextPointUserChooseBinding extends ViewDataBinding {
    /**
     * Filled and managed entirely by the screen's own code.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The list arrives already cast by the implementing class.
     */
    public OaHainanActivityPostNextPointUserChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
