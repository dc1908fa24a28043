/*
 * Abstract base of the timeline list binding: it keeps the RecyclerView handed in by the subclass
 * constructor and the bindable model, and leaves setModel to the generated subclass, which decides
 * how the model reaches the views.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the usage timeline: the list and the bindable model.
 */
public abstract class OaHainanFragmentTimelineListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public com.calvera.oa.hainan.ui.timeline.OAUseTimelineListVM mModel;

    public OaHainanFragmentTimelineListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setModel(@Nullable com.calvera.oa.hainan.ui.timeline.OAUseTimelineListVM model);

}
