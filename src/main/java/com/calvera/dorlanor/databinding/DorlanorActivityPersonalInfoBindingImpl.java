/*
 * Connects the personal-info screen's views to PersonalInfoVm and EditHandler. The id table maps
 * five views to slots 1 to 5, with slot 0 being the root layout. setVm, setHandler and changes of
 * vm.name or vm.phone set dirty bits and request a rebind. executeBindings then refreshes the name
 * text, the phone text and the three click listeners according to those bits, and keeps the
 * current vm's name and phone watched.
 */
package com.calvera.dorlanor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.dorlanor.BR;

/**
 * The personal-info screen: views 1-5 by id; the name (vm.name) and phone (vm.phone); a tap on a
 * row or on save goes to the handler. Dirty bits: 0x1 name, 0x2 phone, 0x4 vm, 0x8 handler,
 * 0x10 all.
 */
public class DorlanorActivityPersonalInfoBindingImpl extends DorlanorActivityPersonalInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_info_name_row, 1);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_info_name, 2);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_info_phone_row, 3);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_info_phone, 4);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_info_save, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DorlanorActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DorlanorActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: vm.name (0), vm.phone (1)
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Everything starts dirty, so the first pass sets listeners that do nothing until a
        // handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.calvera.dorlanor.vm.PersonalInfoVm) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.calvera.dorlanor.activity.PersonalInfoEditActivity.EditHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.dorlanor.vm.PersonalInfoVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.calvera.dorlanor.activity.PersonalInfoEditActivity.EditHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.name and slot 1 is vm.phone; either one reports a change with BR._all. Any
        // other ids return false, so no rebind is requested for them.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
            // The bits are taken and cleared under the lock; a change during this pass sets fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        final com.calvera.dorlanor.vm.PersonalInfoVm vm = mVm;
        final com.calvera.dorlanor.activity.PersonalInfoEditActivity.EditHandler handler = mHandler;
        // 0x15 is name, vm and all: a new vm, or a change of its name, rewrites the name text.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> vmName = vm != null ? vm.name : null;
            // Moves slot 0's watch to this vm's name, so a later set on it, such as the fetched
            // value, reaches the view.
            updateRegistration(0, vmName);
            nameView.setText(vmName != null ? vmName.get() : null);
        }
        // 0x16 is phone, vm and all, the same rule as for the name.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> vmPhone = vm != null ? vm.phone : null;
            updateRegistration(1, vmPhone);
            phoneView.setText(vmPhone != null ? vmPhone.get() : null);
        }
        // 0x18 is handler and all. The listeners capture the handler read at the top of this pass,
        // so a handler set later takes effect only after its own rebind. A vm change leaves the
        // listeners alone because they do not use the vm.
        if ((dirtyFlags & 0x18L) != 0) {
            nameRow.setOnClickListener(v -> {
                if (handler != null) {
                    handler.onNameClick();
                }
            });
            phoneRow.setOnClickListener(v -> {
                if (handler != null) {
                    handler.onPhoneClick();
                }
            });
            saveView.setOnClickListener(v -> {
                if (handler != null) {
                    handler.onSave();
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
