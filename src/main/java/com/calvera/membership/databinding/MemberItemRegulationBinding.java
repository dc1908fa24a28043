/*
 * Holds the name view of a regulation row and declares the row view model and its click listener
 * as public fields that the subclass sets in its setters and reads when binding.
 */
package com.calvera.membership.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvera.membership.ui.member.regulations.MemberRegulationItemVM;

/**
 * Base binding for one regulation row: its name, tapped to open the rule.
 */
public abstract class MemberItemRegulationBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    public MemberRegulationItemVM mVm;
    public MemberRegulationItemVM.OnRegulationClickListener mListener;

    /**
     * The subclass passes the name view it found by id, with _localFieldCount zero.
     */
    public MemberItemRegulationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setVm(@Nullable MemberRegulationItemVM vm);

    public abstract void setListener(@Nullable MemberRegulationItemVM.OnRegulationClickListener listener);
}
