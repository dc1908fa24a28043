/*
 * Concrete binding for a grid entry cell that shows an item's name and icon. mapBindings fills
 * three slots: the container root at 0, the name text at 1 and the icon, found by its id, at 2.
 * setItem stores the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads
 * and clears the flags under the lock, then writes the name. It either loads the icon address
 * through the image loader or cancels any load and shows the default drawable.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.membership.BR;
import com.calvera.membership.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One entry cell: the root is the cell, view 1 the name (item.name); the icon (by id) shows
 * item.iconUrl once it loads.
 */
public class MemberMainItemEntryBindingImpl extends MemberMainItemEntryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is listed by id. The root and the name text reach slots 0 and 1 without an
        // id entry.
        sViewsWithIds.put(R.id.member_main_entry_icon, 2);
    }
    @NonNull
    public final android.widget.TextView nameText;

    public MemberMainItemEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MemberMainItemEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // itemContainer is the root, so the base constructor has already taken it from
        // bindings[0].
        this.itemContainer.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.calvera.membership.ui.main.MemberMainItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calvera.membership.ui.main.MemberMainItemVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the item marks it dirty and asks for a rebind, so the new name and icon are
            // written on the next pending rebind.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock. A setItem that runs during binding
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.membership.ui.main.MemberMainItemVM item = mItem;
        // 0x3L covers both the item bit and the invalidateAll bit, so a new binding with no item
        // still resets the cell. For example, after construction the flags are 0x2 and 0x2 & 0x3 =
        // 2; with a null item the name is cleared and the default icon is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            // The item's LiveData values are read once per rebind. This binding registers no
            // observers, so a later change to name or iconUrl shows only after the next rebind.
            nameText.setText(item != null ? item.name.getValue() : null);
            String iconUrl = item != null ? item.iconUrl.getValue() : null;
            if (iconUrl != null) {
                ImageLoader.getInstance().displayImage(iconUrl, entryIcon);
            } else {
                // Cancelling keeps a load that is still running for this view from later replacing
                // the default drawable set on the next line.
                ImageLoader.getInstance().cancelDisplayTask(entryIcon);
                entryIcon.setImageResource(R.drawable.member_ic_entry);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
