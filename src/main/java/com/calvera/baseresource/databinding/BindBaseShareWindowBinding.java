package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for bind_base_share_window. No caller reads its views or sets a variable, so it
 * holds none.
 */
public abstract class BindBaseShareWindowBinding extends ViewDataBinding {

    public BindBaseShareWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
