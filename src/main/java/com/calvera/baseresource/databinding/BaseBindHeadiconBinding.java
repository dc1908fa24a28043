package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for base_bind_headicon. No caller reads its views or sets a variable, so it holds
 * none.
 */
public abstract class BaseBindHeadiconBinding extends ViewDataBinding {

    public BaseBindHeadiconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
