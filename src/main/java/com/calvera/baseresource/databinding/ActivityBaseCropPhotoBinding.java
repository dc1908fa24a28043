package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_base_crop_photo. No caller reads its views or sets a variable, so it
 * holds none.
 */
public abstract class ActivityBaseCropPhotoBinding extends ViewDataBinding {

    public ActivityBaseCropPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
