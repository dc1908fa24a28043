/*
 * Declares the binding shape for the official car request page. It holds the begin and end time
 * texts and the car-row container, passed up by the subclass constructor, plus two bindable
 * variables: the view model mVm and the fragment mFragment, each filled through an abstract
 * setter.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the official car request: the begin and end times, the car rows, the bindable vm and fragment.
 */
public abstract class OaHainanFragmentOfficalCarsDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView beginTime;
    @NonNull
    public final android.widget.TextView endTime;
    @NonNull
    public final android.widget.LinearLayout carsContainer;
    @Bindable
    public com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailVM mVm;
    /**
     * The Impl's click handlers call this fragment's onSaved or onSubmitted with mVm when the
     * parent of the begin or end time is tapped.
     */
    @Bindable
    public com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment mFragment;

    public OaHainanFragmentOfficalCarsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView beginTime
            , android.widget.TextView endTime
            , android.widget.LinearLayout carsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.carsContainer = carsContainer;
    }

    public abstract void setVm(@Nullable com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailVM vm);

    public abstract void setFragment(@Nullable com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment fragment);

}
