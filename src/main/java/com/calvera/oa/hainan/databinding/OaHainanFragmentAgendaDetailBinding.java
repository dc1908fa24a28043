/*
 * Declares the abstract binding for the meeting agenda form, which holds the view model and the
 * fragment as bindable variables and finds no views by id; the subclass reads both variables when
 * it binds texts and handles taps.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the meeting agenda form: the bindable vm and fragment.
 */
public abstract class OaHainanFragmentAgendaDetailBinding extends ViewDataBinding {
    @Bindable
    public com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM mVm;
    @Bindable
    public com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment mFragment;

    public OaHainanFragmentAgendaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each setter marks its own dirty bit and schedules a rebind in the subclass.
     */
    public abstract void setVm(@Nullable com.calvera.oa.hainan.ui.agenda.OAAgendaDetailVM vm);

    public abstract void setFragment(@Nullable com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment fragment);

}
