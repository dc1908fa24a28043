/*
 * Declares the timeline row's binding: only the bindable model, whose setter the generated
 * subclass provides.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one use in the timeline: the bindable model.
 */
public abstract class OaHainanItemTimelineBinding extends ViewDataBinding {
    @Bindable
    public com.calvera.oa.hainan.ui.timeline.OAUseTimelineItemVM mModel;

    /**
     * Takes no views of its own; the subclass keeps its views itself and passes 2 observable
     * slots.
     */
    public OaHainanItemTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.calvera.oa.hainan.ui.timeline.OAUseTimelineItemVM model);

}
