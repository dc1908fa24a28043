/*
 * Declares what the OA office home binding exposes: the badge target box and the entrance grid,
 * both handed in by the subclass from the inflated layout, plus the bindable vm and handler that
 * its setters store before requesting a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the OA office home: the entrance grid, the to-do badge target, the bindable vm and handler.
 */
public abstract class OaHainanActivityOfficialBussinessMainBinding extends ViewDataBinding {
    /**
     * Reached by id rather than through a binding expression. The subclass maps it from slot 6,
     * and the grid from slot 7.
     */
    @NonNull
    public final android.widget.FrameLayout badgeTarget;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM mVm;
    @Bindable
    public com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM.MainListener mHandler;

    public OaHainanActivityOfficialBussinessMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout badgeTarget
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeTarget = badgeTarget;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM vm);

    public abstract void setHandler(@Nullable com.calvera.oa.hainan.ui.main.OAOfficelBussinessMainVM.MainListener handler);

}
