/*
 * Binds one row of a meeting-type list. The row's TextView shows the item vm's name string and,
 * through the vm's scale ObservableBoolean, switches text size and colour. A tap anywhere on the
 * root LinearLayout calls the MeetingTypeItemListener with the item vm. Setters and field
 * callbacks set bits in mDirtyFlags and request a rebind, and executeBindings applies only the
 * parts those bits cover. Observer slot 0 holds vm.name and slot 1 holds vm.scale; the vm itself
 * is not observed.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.dialog.meetingtype.OAMeetingTypeDialogItemVM;

public class DialogOaMeetingTypeItemBindingImpl extends DialogOaMeetingTypeItemBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no included layouts and no id-mapped views, so the root and the name TextView
        // are found at indices 0 and 1.
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout mRoot;
    @Nullable
    public final View.OnClickListener mCallback17;
    /**
     * Dirty bits: 0x1 is the name field, 0x2 is the scale field, 0x4 is the vm, 0x8 is the
     * listener and 0x10 is a full refresh.
     */
    public long mDirtyFlags = -1L;

    public DialogOaMeetingTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogOaMeetingTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[1]);

        this.mNameView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);

        // Position 1 comes back to onItemClick, which ignores it because the row has a single
        // action.
        mCallback17 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which passes every mask in executeBindings, so one full pass sets the
            // text, the style and the click listener.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        if (19 == variableId) {
            setVm((OAMeetingTypeDialogItemVM) variable);
        } else if (3 == variableId) {
            setListener((OAMeetingTypeDialogItemVM.MeetingTypeItemListener) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setListener(@Nullable OAMeetingTypeDialogItemVM.MeetingTypeItemListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // The listener is read only at tap time, so 0x8 matches no mask in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable OAMeetingTypeDialogItemVM Vm) {
        // No observer is registered on the vm here. A rebind follows only from replacing the vm or
        // from changes to its name and scale fields.
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmField(fieldId);
            case 1:
                return onChangeVmSelected(fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds vm.name, as registered in executeBindings, so this sets the text bit 0x1.
     */
    public final boolean onChangeVmField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes that arrive during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAMeetingTypeDialogItemVM vm = this.vm;
        float vmSelectedTextSize = 0f;
        int vmSelectedTextColor = 0;
        boolean vmSelectedGet = false;
        ObservableBoolean vmSelected = null;
        java.lang.String vmFieldGet = null;
        ObservableField<java.lang.String> vmField = null;

        // 0x17 covers every bit that affects the TextView; a listener-only change (0x8) skips all
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {
            // For example, a scale flip gives flags 0x2, which fails 0x15 and passes 0x16. Only
            // colour and size are recomputed, and the name text is left as it is.
            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.field
                    vmField = vm.name;
                }
                // Points slot 0 at the current vm's name field, or at null when there is no vm, so
                // a name change reaches onChangeVmField.
                updateRegistration(0, vmField);


                if (vmField != null) {
                    // read vm.field.get()
                    vmFieldGet = vmField.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.selected
                    vmSelected = vm.scale;
                }
                // Points slot 1 at the scale field. With no vm or no field, vmSelectedGet stays
                // false and the row is styled as not selected.
                updateRegistration(1, vmSelected);


                if (vmSelected != null) {
                    // read vm.selected.get()
                    vmSelectedGet = vmSelected.get();
                }

                if (vmSelectedGet) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }

                // a selected type is drawn larger and darker
                vmSelectedTextSize = mNameView.getResources().getDimension(vmSelectedGet ? R.dimen.oa_hainan_sixteen_sp : R.dimen.oa_hainan_fifteen_sp);
                // getDimension returns pixels and TextViewBindingAdapter.setTextSize applies the
                // value in pixels, so the dimension's sp scaling is kept.
                vmSelectedTextColor = ViewDataBinding.getColorFromResource(mNameView, vmSelectedGet ? R.color.text_global_dark : R.color.text_global_hint);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mNameView, vmFieldGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.mNameView.setTextColor(vmSelectedTextColor);
            TextViewBindingAdapter.setTextSize(this.mNameView, vmSelectedTextSize);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // One fixed listener covers the whole row and is attached only on a full refresh.
            this.mRoot.setOnClickListener(mCallback17);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // vm and listener are read at tap time; with no listener the tap is dropped, and a null vm
        // is passed on as it is.
        OAMeetingTypeDialogItemVM vm = this.vm;
        OAMeetingTypeDialogItemVM.MeetingTypeItemListener listener = this.listener;
        if (listener != null) {
            listener.onMeetingTypeItemClicked(vm);
        }
    }
}
