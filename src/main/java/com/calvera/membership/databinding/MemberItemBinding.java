/*
 * Holds the three text views of a member row and declares its three variables, the view model, the
 * showAll switch and the click listener, as public fields the subclass fills in its setters and
 * reads when binding.
 */
package com.calvera.membership.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvera.membership.ui.member.list.MemberItemVM;

/**
 * Base binding for one member row: name, unit, and the branch when all branches are shown.
 */
public abstract class MemberItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView branchText;

    public MemberItemVM mVm;
    public boolean mShowAll;
    public MemberItemVM.ItemListener mListener;

    /**
     * The subclass passes the name, unit and branch views it found by id.
     */
    public MemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameText, TextView unitText, TextView branchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.unitText = unitText;
        this.branchText = branchText;
    }

    public abstract void setVm(@Nullable MemberItemVM vm);

    public abstract void setShowAll(boolean showAll);

    public abstract void setListener(@Nullable MemberItemVM.ItemListener listener);
}
