/*
 * Declares a form row's two variables, the item view model and its click listener, as public
 * fields that the subclass sets in its setters and reads when binding.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

/**
 * Base binding of one row of the apply form.
 */
public abstract class MemberItemApplyEditBinding extends ViewDataBinding {

    public MemberApplyItemVM mItem;
    public MemberApplyItemVM.ItemClickListener mListener;

    /**
     * No views are passed in; the subclass holds them itself.
     */
    public MemberItemApplyEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable MemberApplyItemVM item);

    public abstract void setListener(@Nullable MemberApplyItemVM.ItemClickListener listener);
}
