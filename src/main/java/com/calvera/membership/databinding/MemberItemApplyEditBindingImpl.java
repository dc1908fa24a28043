/*
 * Binds one apply-form row to its MemberApplyItemVM. setItem, setListener and changes to the
 * item's four observed LiveData each set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the lock. Bits 0-3 are the LiveData, bit 4
 * (0x10) the item, bit 5 (0x20) the listener and bit 6 (0x40) a full refresh. Item-related bits
 * drive the texts, the mark and the photo, while item or listener bits rebuild the row's click
 * listener.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.membership.BR;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One form row: the root is the row (click: listener.onItemClick(item)); views 1-4 the required
 * mark (item.required), the label (item.label), the value (item.displayValue) and, for a photo row
 * (item.isImage), the photo at item.displayValue in place of the text. The four LiveData are
 * observed, local field ids 0-3.
 */
public class MemberItemApplyEditBindingImpl extends MemberItemApplyEditBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five views come from slots 0-4 of the mapped array.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rowLayout;
    @NonNull
    public final android.widget.TextView requiredText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.ImageView valueImage;

    public MemberItemApplyEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MemberItemApplyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, ids 0-3, one per LiveData of the item registered in executeBindings.
        super(bindingComponent, root, 4);
        this.rowLayout = (android.widget.LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.requiredText = (android.widget.TextView) bindings[1];
        this.requiredText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        this.valueImage = (android.widget.ImageView) bindings[4];
        this.valueImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 is in both masks of executeBindings, so the next pass binds everything;
                // assigning also drops any earlier bits.
                mDirtyFlags = 0x40L;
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
            setItem((com.calvera.membership.ui.member.apply.MemberApplyItemVM) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvera.membership.ui.member.apply.MemberApplyItemVM.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calvera.membership.ui.member.apply.MemberApplyItemVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 4 is in both masks: a new item re-reads its values and also rebuilds the click
            // listener, whose lambda holds the item.
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.membership.ui.member.apply.MemberApplyItemVM.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 5 reaches only the 0x70 mask, so a new listener does not re-read any value.
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 label, 1 displayValue, 2 required, 3 isImage: each dirties its own flag
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.membership.ui.member.apply.MemberApplyItemVM item = mItem;
        final com.calvera.membership.ui.member.apply.MemberApplyItemVM.ItemClickListener listener = mListener;
        // 0x5f is bits 0-4 and 6. Any LiveData change, a new item or a full refresh redoes all
        // four registrations and every value view.
        if ((dirtyFlags & 0x5fL) != 0) {
            // With no item, each registration is given null, so the previous item's LiveData no
            // longer reach onFieldChange.
            updateLiveDataRegistration(0, item != null ? item.label : null);
            updateLiveDataRegistration(1, item != null ? item.displayValue : null);
            updateLiveDataRegistration(2, item != null ? item.required : null);
            updateLiveDataRegistration(3, item != null ? item.isImage : null);
            // safeUnbox maps a null Boolean to false, so a row whose flags hold no value is
            // neither required nor a photo row.
            boolean required = item != null && safeUnbox(item.required.getValue());
            boolean isImage = item != null && safeUnbox(item.isImage.getValue());
            String value = item != null ? item.displayValue.getValue() : null;
            // INVISIBLE keeps the mark's space, so the label stays in the same place with or
            // without the mark.
            requiredText.setVisibility(required ? View.VISIBLE : View.INVISIBLE);
            labelText.setText(item != null ? item.label.getValue() : null);
            // Example: isImage true with value "p.jpg" clears the text, shows valueImage and loads
            // p.jpg. isImage false shows the value as text and hides the image. isImage true with
            // a null value shows the image view but starts no load.
            valueText.setText(isImage ? null : value);
            valueImage.setVisibility(isImage ? View.VISIBLE : View.GONE);
            if (isImage && value != null) {
                ImageLoader.getInstance().displayImage(value, valueImage);
            }
        }
        // 0x70 is bits 4-6; the lambda captures item and listener when it is built, so a change to
        // either needs a new one.
        if ((dirtyFlags & 0x70L) != 0) {
            rowLayout.setOnClickListener(listener == null ? null : v -> listener.onItemClick(item));
            // setOnClickListener(null) does not clear clickability, so this stops the row reacting
            // to touches once the listener is gone.
            rowLayout.setClickable(listener != null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
