package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for bind_base_popup. No caller reads its views or sets a variable, so it holds none.
 */
public abstract class BindBasePopupBinding extends ViewDataBinding {

    public BindBasePopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
