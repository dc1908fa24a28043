/*
 * Binds one ConfWorkRecordItemVM to a participant row: avatar, name, title, work unit and
 * profession. Each of the five MutableLiveData fields has its own observed slot and dirty bit, and
 * replacing the vm or a full rebind sets bits covered by all five masks. onFieldChange sends a
 * slot's change to a handler that ORs in that field's bit. executeBindings snapshots and clears
 * the flags, re-registers and reads only the dirty fields, then writes them to their views. All
 * flag access happens under the object lock.
 */
package com.calvera.conferencework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shared.base.core.utils.AppUtils;

/**
 * @see FragmentConfWorkRecordItemBinding
 */
public class FragmentConfWorkRecordItemBindingImpl extends FragmentConfWorkRecordItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every view in the row carries an expression, so there are no id-only views to map.
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 vm.userName, 0x2 vm.workUnit, 0x4 vm.professionName, 0x8 vm.title, 0x10 vm.imageUrl, 0x20 vm, 0x40 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView userNameText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView workUnitText;
    @NonNull
    public final android.widget.TextView professionText;

    public FragmentConfWorkRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root layout and the five bound views, in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots, one per vm field: 0 userName, 1 workUnit, 2 professionName, 3 title
        // and 4 imageUrl, the same numbering onFieldChange switches on.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[2];
        this.userNameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.workUnitText = (android.widget.TextView) bindings[4];
        this.workUnitText.setTag(null);
        this.professionText = (android.widget.TextView) bindings[5];
        this.professionText.setTag(null);
        setRootTag(root);
        // Leaves only 0x40 set, so the first pass fills every view, with nulls if no vm is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x40 is in all five masks.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the row unchanged.
        if (19 == variableId) {
            setVm((com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordItemVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x20 is in every field mask, so a new vm refreshes all five views at the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids outside 0 to 4 return false without marking anything.
        switch (localFieldId) {
            case 0:
                return onUserNameChanged(fieldId);
            case 1:
                return onWorkUnitChanged(fieldId);
            case 2:
                return onProfessionNameChanged(fieldId);
            case 3:
                return onTitleChanged(fieldId);
            case 4:
                return onImageUrlChanged(fieldId);
        }
        return false;
    }

    public final boolean onUserNameChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onWorkUnitChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onProfessionNameChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onImageUrlChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a change that arrives while views are
            // being set lands in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.recordlist.ConfWorkRecordItemVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> userNameField = null;
        java.lang.String userName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> workUnitField = null;
        java.lang.String workUnit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> professionNameField = null;
        java.lang.String professionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> titleField = null;
        java.lang.String title = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> imageUrlField = null;
        java.lang.String imageUrl = null;

        // Each mask is the field's own bit plus 0x20 and 0x40. For example, 0x61 = 0x40 | 0x20 |
        // 0x1, so a userName change alone runs only this block and its setText.
        if ((dirtyFlags & 0x61L) != 0) {
            if (vm != null) {
                // read vm.userName
                userNameField = vm.userName;
            }
            // Registering the current field, or null when vm is null, moves the observer off the
            // previous vm's LiveData, so the old vm no longer updates this row.
            updateLiveDataRegistration(0, userNameField);
            if (userNameField != null) {
                userName = (java.lang.String) userNameField.getValue();
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {
            if (vm != null) {
                // read vm.workUnit
                workUnitField = vm.workUnit;
            }
            updateLiveDataRegistration(1, workUnitField);
            if (workUnitField != null) {
                workUnit = (java.lang.String) workUnitField.getValue();
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {
            if (vm != null) {
                // read vm.professionName
                professionNameField = vm.professionName;
            }
            updateLiveDataRegistration(2, professionNameField);
            if (professionNameField != null) {
                professionName = (java.lang.String) professionNameField.getValue();
            }
        }

        // Bit 0x8 is 1 shifted by title's slot 3. Bits follow the slot ids, not the order of views
        // in the row, where title is view 3 and profession is view 5.
        if ((dirtyFlags & 0x68L) != 0) {
            if (vm != null) {
                // read vm.title
                titleField = vm.title;
            }
            updateLiveDataRegistration(3, titleField);
            if (titleField != null) {
                title = (java.lang.String) titleField.getValue();
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {
            if (vm != null) {
                // read vm.imageUrl
                imageUrlField = vm.imageUrl;
            }
            updateLiveDataRegistration(4, imageUrlField);
            if (imageUrlField != null) {
                imageUrl = (java.lang.String) imageUrlField.getValue();
            }
        }
        // Views are written only after all reads, and each write repeats its read's mask, so a
        // view changes only when its value was re-read.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workUnitText, workUnit);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionText, professionName);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // An absent vm or field passes a null URL to the loader.
            AppUtils.loadImage(this.avatarImage, imageUrl);
        }
    }
}
