/*
 * Abstract data binding for one entry cell of the member home grid. It holds the cell container,
 * the icon view and the item view model, and the concrete subclass implements setItem to store the
 * item and schedule a rebind.
 */
package com.calvera.membership.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvera.membership.ui.main.MemberMainItemVM;

/**
 * Base binding of one entry of the member home grid: the cell, its icon and name.
 */
public abstract class MemberMainItemEntryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final ImageView entryIcon;

    public MemberMainItemVM mItem;

    /**
     * The container and icon come in from the subclass's mapped slots. _localFieldCount goes to
     * ViewDataBinding as given.
     */
    public MemberMainItemEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout itemContainer, ImageView entryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.entryIcon = entryIcon;
    }

    public abstract void setItem(@Nullable MemberMainItemVM item);
}
