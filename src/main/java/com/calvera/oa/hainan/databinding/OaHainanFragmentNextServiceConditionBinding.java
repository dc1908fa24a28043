/*
 * Declares the binding shape for the next-week usage page. It holds only a bindable view model,
 * set through the abstract setViewModel, and has no named views to pass up.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the next-week usage page: the bindable view model.
 */
public abstract class OaHainanFragmentNextServiceConditionBinding extends ViewDataBinding {
    @Bindable
    public com.calvera.oa.hainan.ui.condition.OANextServiceConditionVM mViewModel;

    public OaHainanFragmentNextServiceConditionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.calvera.oa.hainan.ui.condition.OANextServiceConditionVM viewModel);

}
