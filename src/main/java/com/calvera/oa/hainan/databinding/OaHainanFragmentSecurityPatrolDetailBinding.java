/*
 * Holds the patrol item container and two bindable variables, a view model and a fragment, for the
 * safety patrol record; a subclass passes in the view and implements both setters.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the safety patrol record: the item rows, the bindable view model and fragment.
 */
public abstract class OaHainanFragmentSecurityPatrolDetailBinding extends ViewDataBinding {
    /**
     * The binding writes nothing into this container; the subclass locates it by id as
     * bindings[6].
     */
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @Bindable
    public com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM mViewModel;
    /**
     * Set through setFragment; the tap handlers call this fragment's methods and do nothing while
     * it is null.
     */
    @Bindable
    public com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment mFragment;

    /**
     * _localFieldCount sizes ViewDataBinding's observer slots; the subclass passes 6.
     */
    public OaHainanFragmentSecurityPatrolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout itemContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
    }

    public abstract void setViewModel(@Nullable com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailVM viewModel);

    public abstract void setFragment(@Nullable com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment fragment);

}
