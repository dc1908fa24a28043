/*
 * Binds one counter-sign staff row: titleView shows vm.signerName, and iconView switches between a
 * checked icon and a transparent one on vm.checked, both read from LiveData. Setters and LiveData
 * callbacks mark bits in mDirtyFlags and request a rebind. executeBindings consumes those bits and
 * refreshes only the matching views. A click on the inner LinearLayout goes through a
 * PositionClickListener to onItemClick, which hands the current vm to itemListener.onItemSelected.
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
import com.calvera.oa.hainan.vm.OACounterSignItemVM;

public class OaHainanItemFlowstaffBindingImpl extends OaHainanItemFlowstaffBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 signerName, 0x2 checked, 0x4 vm, 0x8 itemListener, 0x10 full refresh; it starts at
     * -1 until invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;

    public OaHainanItemFlowstaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views (0 the root, 1 the inner row, 2 the title, 3 the icon) before the
        // private constructor hands the title and icon to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OaHainanItemFlowstaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds vm.signerName and 1 holds vm.checked.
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
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in; that bit lies in every mask in
                // executeBindings, so all views refresh.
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
        // Id 19 goes to setVm and id 3 goes to setItemListener; any other id is reported as not
        // set.
        if (19 == variableId) {
            setVm((OACounterSignItemVM) variable);
        }
        else if (3 == variableId) {
            setItemListener((OACounterSignItemVM.CounterSignItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OACounterSignItemVM Vm) {
        // Only the LiveData fields are observed, registered during executeBindings; the vm
        // reference itself is not registered.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setItemListener(@Nullable OACounterSignItemVM.CounterSignItemListener itemListener) {
        // Bit 0x8 drives no view update; the listener is only read when a click arrives.
        this.itemListener = itemListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to onVmFieldChanged and slot 1 to onStatusFieldChanged; each reacts only to
        // field id 0.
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
            // Clearing the flags inside the lock keeps a change that races with this pass for the
            // next rebind.
            mDirtyFlags = 0;
        }
        String vmSignerNameGetValue = null;
        OACounterSignItemVM vm = this.vm;
        LiveData<String> vmSignerName = null;
        Drawable drawableOaHainanIcItemTransparencyStatusGetValue = null;
        LiveData<Boolean> vmChecked = null;
        boolean vmCheckedGetValue = false;

        // 0x17 is full refresh, vm, checked and signerName.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                            // read vm.signerName
                            vmSignerName = vm.signerName;
                    }
                // Moves slot 0 to the current signerName LiveData, or to null when there is no vm.
                updateLiveDataRegistration(0, vmSignerName);

                    if (vmSignerName != null) {
                            // read vm.signerName.getValue()
                            vmSignerNameGetValue = vmSignerName.getValue();
                    }
            }
            // 0x16 is full refresh, vm and checked.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (vm != null) {
                            // read vm.checked
                            vmChecked = vm.checked;
                    }
                updateLiveDataRegistration(1, vmChecked);


                    // read ViewDataBinding.safeUnbox(vm.checked.getValue())
                    vmCheckedGetValue = ViewDataBinding.safeUnbox(vmChecked != null ? vmChecked.getValue() : null);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmCheckedGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // safeUnbox maps a null value or a null LiveData to false, giving the
                    // transparent icon; only a true value shows oa_hainan_ic_checked.
                    drawableOaHainanIcItemTransparencyStatusGetValue = ViewDataBinding.getDrawableFromResource(iconView, vmCheckedGetValue ? R.drawable.oa_hainan_ic_checked : R.drawable.oa_hainan_ic_item_transparency);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawableOaHainanIcItemTransparencyStatusGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, vmSignerNameGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener instance never changes, so it is set only on a full refresh.
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Reads vm and itemListener when the click happens; without a listener nothing happens,
        // and a null vm is still forwarded.
        OACounterSignItemVM vm = this.vm;
        OACounterSignItemVM.CounterSignItemListener itemListener = this.itemListener;

        if (itemListener != null) {

            itemListener.onItemSelected(vm);
        }
    }
}
