/*
 * Declares the abstract binding for the daily-office page. It holds the two button-row containers
 * found by id and the view model as its one bindable variable; the subclass reads the model's
 * titleText and stepPoints when it binds.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the daily-office page: the flow-button rows, the bottom audit buttons and the bindable view model.
 */
public abstract class OaHainanFragmentAskLeaveContainerBinding extends ViewDataBinding {
    /**
     * The flow-button row; the binding finds it and writes nothing into it.
     */
    @NonNull
    public final android.widget.LinearLayout flowButtonContainer;
    /**
     * The same holds for the bottom audit-button row.
     */
    @NonNull
    public final android.widget.LinearLayout auditButtonContainer;
    @Bindable
    public com.calvera.oa.hainan.ui.askleave.OACommonInfoContainerVM mViewModel;

    public OaHainanFragmentAskLeaveContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout flowButtonContainer
            , android.widget.LinearLayout auditButtonContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowButtonContainer = flowButtonContainer;
        this.auditButtonContainer = auditButtonContainer;
    }

    public abstract void setViewModel(@Nullable com.calvera.oa.hainan.ui.askleave.OACommonInfoContainerVM viewModel);

}
