/*
 * Keeps a meeting-type dialog's views in step with an OAMeetingTypeDialogVM and sends taps to a
 * MeetingTypeDialogListener. The views are a root LinearLayout, three TextViews and a
 * RecyclerView. Changes only set bits in mDirtyFlags and request a rebind, and executeBindings
 * later takes the bits and rewrites the affected views. Slot 0 observes the vm, and slots 1 to 3
 * its title, confirmText and cancelText fields. The first TextView shows cancelText and the third
 * confirmText. Taps on them reach onItemClick as positions 1 and 2 through PositionClickListener,
 * and the listener methods are called without arguments.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.dialog.meetingtype.OAMeetingTypeDialogVM;

public class DialogOaMeetingTypeRecycBindingImpl extends DialogOaMeetingTypeRecycBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by this id and stored at index 4, after the root (0) and the
        // three TextViews (1 to 3).
        sViewsWithIds.put(R.id.oa_leave_type_recyc, 4);
    }

    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final View.OnClickListener mCallback18;
    @Nullable
    public final View.OnClickListener mCallback19;
    /**
     * Dirty bits: 0x1 is the vm, 0x2 is title, 0x4 is confirmText, 0x8 is cancelText, 0x10 is
     * listener and 0x20 is a full refresh. The field starts with every bit set until invalidateAll
     * narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public DialogOaMeetingTypeRecycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views indexed by layout position, and the private constructor
        // casts each entry by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogOaMeetingTypeRecycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4, (LinearLayout) bindings[0], (RecyclerView) bindings[4]);

        this.mRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);

        // mCallback18 carries position 2 and goes on the confirm text, while mCallback19 carries 1
        // and goes on the cancel text, so the field numbers do not follow the positions.
        mCallback18 = new PositionClickListener(this, 2);
        mCallback19 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which passes every mask in executeBindings. Assigning it gives a full
            // pass: click listeners plus all three texts.
            mDirtyFlags = 32;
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
        // 19 and 3 match the ids given to notifyPropertyChanged in setVm and setListener. Any
        // other id returns false, meaning this layout has no such variable.
        if (19 == variableId) {
            setVm((OAMeetingTypeDialogVM) variable);
        } else if (3 == variableId) {
            setListener((OAMeetingTypeDialogVM.MeetingTypeDialogListener) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setListener(@Nullable OAMeetingTypeDialogVM.MeetingTypeDialogListener Listener) {
        // The listener is used only when a tap arrives, so 0x10 matches no mask in executeBindings
        // and changes no view.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable OAMeetingTypeDialogVM Vm) {
        // Moves slot 0 to the new vm before storing it, so the new vm's notifications arrive
        // through onChangeVmField and mark 0x1.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result marks the binding for a rebind; unknown slots and any field id other than
        // 0 return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmField(fieldId);
            case 1:
                return onChangeVmTitleField(fieldId);
            case 2:
                return onChangeVmConfirmTextField(fieldId);
            case 3:
                return onChangeVmCancelTextField(fieldId);
        }
        return false;
    }

    public final boolean onChangeVmField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmTitleField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmConfirmTextField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmCancelTextField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change during this pass sets new bits
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCancelTextGet = null;
        OAMeetingTypeDialogVM vm = this.vm;
        ObservableField<java.lang.String> vmTitle = null;
        ObservableField<java.lang.String> vmConfirmText = null;
        java.lang.String vmTitleGet = null;
        java.lang.String vmConfirmTextGet = null;
        ObservableField<java.lang.String> vmCancelText = null;

        // 0x2f covers all text-related bits; a listener-only change (0x10) reads nothing.
        if ((dirtyFlags & 0x2fL) != 0) {
            // For example, a title change gives flags 0x2, which passes only this mask (0x23), so
            // only the middle TextView is rewritten. A new vm (0x1) passes all three masks.
            if ((dirtyFlags & 0x23L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Points slot 1 at the current vm's title field, or at null with no vm, so the
                // next title change reaches onChangeVmTitleField.
                updateRegistration(1, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.confirmText
                    vmConfirmText = vm.confirmText;
                }
                // Points slot 2 at confirmText so its changes reach onChangeVmConfirmTextField.
                updateRegistration(2, vmConfirmText);


                if (vmConfirmText != null) {
                    // read vm.confirmText.get()
                    vmConfirmTextGet = vmConfirmText.get();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.cancelText
                    vmCancelText = vm.cancelText;
                }
                // Points slot 3 at cancelText so its changes reach onChangeVmCancelTextField.
                updateRegistration(3, vmCancelText);


                if (vmCancelText != null) {
                    // read vm.cancelText.get()
                    vmCancelTextGet = vmCancelText.get();
                }
            }
        }
        // Both click listeners are fixed objects, attached only on a full refresh.
        if ((dirtyFlags & 0x20) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x29) != 0) {

            // mboundView1 shows cancelText and triggers onCancel, mboundView2 shows the title, and
            // mboundView3 shows confirmText and triggers onConfirm.
            TextViewBindingAdapter.setText(this.mboundView1, vmCancelTextGet);
        }
        if ((dirtyFlags & 0x23) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0x25) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmConfirmTextGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 is cancel and 2 is confirm; the dialog's listener does the work.
        switch (position) {
            // The listener is read at tap time, so with no listener set the tap is ignored.
            case 1: {
                OAMeetingTypeDialogVM.MeetingTypeDialogListener listener = this.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case 2: {
                OAMeetingTypeDialogVM.MeetingTypeDialogListener listener = this.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
        }
    }
}
