/*
 * Binds one flow-node row: titleView shows vm.nodeName, and iconView switches between a selected
 * icon and a transparent one on vm.selected, both read from LiveData. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and updates only the matching views. A click on the inner LinearLayout goes through a
 * PositionClickListener to onItemClick, which passes the current vm to
 * itemListener.onNodeSelected.
 */
package com.calvera.oa.hainan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.vm.OAFlownodeItemVM;

public class OaHainanItemFlownodeBindingImpl extends OaHainanItemFlownodeBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 nodeName, 0x2 selected, 0x4 vm, 0x8 itemListener, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;

    public OaHainanItemFlownodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views first (0 the root, 1 the inner row, 2 the title, 3 the icon), so that
        // the private constructor can pass the last two to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OaHainanItemFlownodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds vm.nodeName and 1 holds vm.selected, handled by
        // onVmFieldChanged and onStatusFieldChanged respectively.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough to refresh everything, because 0x10 falls inside
                // each mask that executeBindings tests.
                mDirtyFlags = 0x10L;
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
        // Id 19 goes to setVm and id 3 goes to setItemListener; any other id returns false.
        if (19 == variableId) {
            setVm((OAFlownodeItemVM) variable);
        }
        else if (3 == variableId) {
            setItemListener((OAFlownodeItemVM.FlownodeItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OAFlownodeItemVM Vm) {
        // The vm object itself is not registered for changes; only its two LiveData fields are,
        // and that happens inside executeBindings.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setItemListener(@Nullable OAFlownodeItemVM.FlownodeItemListener itemListener) {
        // Bit 0x8 is in no executeBindings mask, so a new listener takes effect only at the next
        // click.
        this.itemListener = itemListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmFieldChanged(fieldId);
            case 1 :
                return onStatusFieldChanged(fieldId);
        }
        return false;
    }
    public final boolean onVmFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onStatusFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        String vmNodeNameGetValue = null;
        OAFlownodeItemVM vm = this.vm;
        LiveData<String> vmNodeName = null;
        Drawable drawableOaHainanIcItemTransparencyStatusGetValue = null;
        LiveData<Boolean> vmSelected = null;
        boolean vmSelectedGetValue = false;

        // 0x17 is full refresh, vm, selected and nodeName together.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                            // read vm.nodeName
                            vmNodeName = vm.nodeName;
                    }
                // Moves slot 0 to the current nodeName LiveData, or clears it when there is no vm.
                updateLiveDataRegistration(0, vmNodeName);

                    if (vmNodeName != null) {
                            // read vm.nodeName.getValue()
                            vmNodeNameGetValue = vmNodeName.getValue();
                    }
            }
            // 0x16 is full refresh, vm and selected.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (vm != null) {
                            // read vm.selected
                            vmSelected = vm.selected;
                    }
                updateLiveDataRegistration(1, vmSelected);


                    // read ViewDataBinding.safeUnbox(vm.selected.getValue())
                    vmSelectedGetValue = ViewDataBinding.safeUnbox(vmSelected != null ? vmSelected.getValue() : null);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmSelectedGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // safeUnbox turns a null value or a missing LiveData into false. For example,
                    // a vm whose selected holds null gets the transparent icon, while true gets
                    // ic_menu_selected.
                    drawableOaHainanIcItemTransparencyStatusGetValue = ViewDataBinding.getDrawableFromResource(iconView, vmSelectedGetValue ? R.drawable.ic_menu_selected : R.drawable.oa_hainan_ic_item_transparency);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawableOaHainanIcItemTransparencyStatusGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, vmNodeNameGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh, because the listener instance never changes.
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Reads vm and itemListener at click time; a null listener drops the click, while a null
        // vm is still passed on.
        OAFlownodeItemVM vm = this.vm;
        OAFlownodeItemVM.FlownodeItemListener itemListener = this.itemListener;

        if (itemListener != null) {

            itemListener.onNodeSelected(vm);
        }
    }
}
