package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for base_fragment_qrcode_result. No caller reads its views or sets a variable, so
 * it holds none.
 */
public abstract class BaseFragmentQrcodeResultBinding extends ViewDataBinding {

    public BaseFragmentQrcodeResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
