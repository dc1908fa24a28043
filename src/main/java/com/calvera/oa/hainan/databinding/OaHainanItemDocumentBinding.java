package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OAPostDocVm;

/**
 * Base binding for a file row of the attachments dialog: the file and whom a tap tells.
 */
public abstract class OaHainanItemDocumentBinding extends ViewDataBinding {

    @Bindable
    public OAPostDocVm vm;

    @Bindable
    public OAPostDocVm.DocVmCallback docCallback;

    public OaHainanItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable OAPostDocVm vm);

    public abstract void setDocListState(@Nullable OAPostDocVm.DocVmCallback docListState);
}
