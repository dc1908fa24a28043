package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for bind_base_toolbar. No caller reads its views or sets a variable, so it holds
 * none.
 */
public abstract class BindBaseToolbarBinding extends ViewDataBinding {

    public BindBaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
