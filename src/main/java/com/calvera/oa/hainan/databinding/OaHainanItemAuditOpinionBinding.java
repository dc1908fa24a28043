/*
 * Abstract base of the audit opinion row binding: it holds the bindable item view model and leaves
 * setViewModel to the generated subclass that turns the model into text.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one leader's opinion: the bindable view model.
 */
public abstract class OaHainanItemAuditOpinionBinding extends ViewDataBinding {
    @Bindable
    public com.calvera.oa.hainan.ui.auditopinion.OAAuditOpinionItemVM mViewModel;

    public OaHainanItemAuditOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations mark the model dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.calvera.oa.hainan.ui.auditopinion.OAAuditOpinionItemVM viewModel);

}
