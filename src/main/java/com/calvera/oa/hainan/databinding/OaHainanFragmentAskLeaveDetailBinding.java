/*
 * Declares the abstract binding for the leave request form. It holds the begin-time and end-time
 * TextViews passed in by the subclass, and the view model and fragment as bindable variables that
 * the subclass reads for texts, taps and typed input.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the leave request form: the begin and end times, the bindable view model and fragment.
 */
public abstract class OaHainanFragmentAskLeaveDetailBinding extends ViewDataBinding {
    /**
     * Shows the begin time; taps land on its parent row.
     */
    @NonNull
    public final android.widget.TextView tvBeginTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @Bindable
    public com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM mViewModel;
    /**
     * Receives the row taps; while it is null, taps do nothing.
     */
    @Bindable
    public com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment mFragment;

    public OaHainanFragmentAskLeaveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvBeginTime
            , android.widget.TextView tvEndTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBeginTime = tvBeginTime;
        this.tvEndTime = tvEndTime;
    }

    public abstract void setViewModel(@Nullable com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailVM viewModel);

    public abstract void setFragment(@Nullable com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment fragment);

}
