/*
 * Declares the binding shape for a list screen. It holds one RecyclerView, passed in by the
 * subclass constructor, and a bindable view model field that the abstract setViewModel fills.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the leaders' opinions: the list and the bindable view model.
 */
public abstract class OaHainanFragmentAuditOpinionListBinding extends ViewDataBinding {
    /**
     * Final and non-null: it is set once, from the view array that the subclass's mapBindings call
     * builds.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public com.calvera.oa.hainan.ui.auditopinion.OAAuditOpinionListVM mViewModel;

    public OaHainanFragmentAuditOpinionListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.calvera.oa.hainan.ui.auditopinion.OAAuditOpinionListVM viewModel);

}
