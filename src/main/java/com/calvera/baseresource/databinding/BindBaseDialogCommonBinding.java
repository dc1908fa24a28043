package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for bind_base_dialog_common. No caller reads its views or sets a variable, so it
 * holds none.
 */
public abstract class BindBaseDialogCommonBinding extends ViewDataBinding {

    public BindBaseDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
