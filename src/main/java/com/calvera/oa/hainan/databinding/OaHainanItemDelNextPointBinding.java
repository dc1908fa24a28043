/*
 * Abstract base of the person chip row binding: it holds the bindable row view model and the
 * callback, and leaves both setters to the generated subclasses that share this base.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;

/**
 * Base binding for a picked person chip; a tap takes the person off.
 */
public abstract class OaHainanItemDelNextPointBinding extends ViewDataBinding {
    @Bindable
    public OAPostDocItemNextPointVm mVm;

    /**
     * In the chip binding this callback is handed the row's view model when the name is tapped.
     */
    @Bindable
    public OAPostDocItemNextPointVm.NextPointCallback mListener;

    public OaHainanItemDelNextPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable OAPostDocItemNextPointVm vm);

    public abstract void setListener(@Nullable OAPostDocItemNextPointVm.NextPointCallback listener);
}
