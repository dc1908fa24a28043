/*
 * Keeps a dialog layout in step with an OALeaveTypeDialogVM and sends taps to a LeaveTypeListener.
 * The layout has a root LinearLayout, three TextViews and a RecyclerView. setVm, setListener and
 * the field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and rewrites just the views they cover. Observer slot 0 holds the vm
 * itself, and slots 1 to 3 hold its title, confirmText and cancelText ObservableFields, so a
 * change to any of them lands in onFieldChange. Taps on the first and third TextViews reach
 * onItemClick through PositionClickListener as positions 1 and 2.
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
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogVM;

public class DialogOaLeaveTypeRecycBindingImpl extends DialogOaLeaveTypeRecycBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is mapped by id, at index 4, after the root (0) and the three
        // bound TextViews (1 to 3).
        sViewsWithIds.put(R.id.oa_leave_type_recyc, 4);
    }

    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback16;
    /**
     * Dirty bits: 0x1 is vm replaced or changed, 0x2 is title, 0x4 is confirmText, 0x8 is
     * cancelText, 0x10 is listener and 0x20 is a full refresh. The field starts with every bit
     * set, and the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public DialogOaLeaveTypeRecycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into an array whose indices match the layout positions, and
        // the private constructor casts each entry by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogOaLeaveTypeRecycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 4, (LinearLayout) bindings[0], (RecyclerView) bindings[4]);

        // Clears the layout tags that mapBindings used to find these views.
        this.mRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);

        // In onItemClick, position 1 leads to onCancel and position 2 leads to onConfirm.
        mCallback15 = new PositionClickListener(this, 1);
        mCallback16 = new PositionClickListener(this, 2);
        // Schedules the first full pass, which attaches the click listeners and sets all three
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 alone passes every mask in
            // executeBindings, so any earlier bits would add nothing.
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
        // 19 and 3 are the same ids that setVm and setListener pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable.
        if (19 == variableId) {
            setVm((OALeaveTypeDialogVM) variable);
        } else if (3 == variableId) {
            setListener((OALeaveTypeDialogVM.LeaveTypeListener) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setListener(@Nullable OALeaveTypeDialogVM.LeaveTypeListener Listener) {
        // The listener is read only at tap time, so its bit 0x10 matches no mask in
        // executeBindings and changes no view.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable OALeaveTypeDialogVM Vm) {
        // Moves observer slot 0 to the new vm before storing it, so later notifications come from
        // this vm through onChangeVmField.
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
        // localFieldId is the slot number given to updateRegistration. A true result marks the
        // binding for a rebind, and false means the slot or field id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVmField(fieldId);
            case 1:
                return onChangeVmNameField(fieldId);
            case 2:
                return onChangeVmDescField(fieldId);
            case 3:
                return onChangeVmTitleField(fieldId);
        }
        return false;
    }

    public final boolean onChangeVmField(int fieldId) {
        // Only field id 0 counts here. With 0x1 set, executeBindings rereads all three strings
        // from the vm.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmNameField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmDescField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmTitleField(int fieldId) {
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
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmNameGet = null;
        java.lang.String vmDescGet = null;
        OALeaveTypeDialogVM vm = this.vm;
        java.lang.String vmTitleGet = null;
        ObservableField<java.lang.String> vmName = null;
        ObservableField<java.lang.String> vmDesc = null;
        ObservableField<java.lang.String> vmTitle = null;

        // 0x2f covers every bit that affects a text, so a listener-only change (0x10) skips all
        // reads.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x23 means the title is reread when the vm (0x1), the title field (0x2) or a full
            // refresh (0x20) is dirty. For example, flags 0x4 from a confirmText change skip this
            // block and the cancelText block, so only the third TextView is updated.
            if ((dirtyFlags & 0x23L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmName = vm.title;
                }
                // Points slot 1 at the current vm's title field, or at null when there is no vm,
                // so the next title change reaches onChangeVmNameField.
                updateRegistration(1, vmName);


                // With no vm or no field the string stays null, and the TextView is given null.
                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (vm != null) {
                    // read vm.confirmText
                    vmDesc = vm.confirmText;
                }
                updateRegistration(2, vmDesc);


                if (vmDesc != null) {
                    // read vm.desc.get()
                    vmDescGet = vmDesc.get();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.cancelText
                    vmTitle = vm.cancelText;
                }
                updateRegistration(3, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
        }
        // The click listeners are fixed objects, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20) != 0) {

            this.mboundView1.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x29) != 0) {

            // mboundView1 shows cancelText and triggers onCancel, mboundView2 shows the title, and
            // mboundView3 shows confirmText and triggers onConfirm.
            TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        if ((dirtyFlags & 0x23) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmNameGet);
        }
        if ((dirtyFlags & 0x25) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmDescGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // vm and listener are read at tap time, so the latest values set are used. With no
        // listener the tap does nothing, and a null vm is passed on as it is.
        switch (position) {
            case 1: {
                OALeaveTypeDialogVM vm = this.vm;
                OALeaveTypeDialogVM.LeaveTypeListener listener = this.listener;
                if (listener != null) {
                    listener.onCancel(vm);
                }
                break;
            }
            case 2: {
                OALeaveTypeDialogVM vm = this.vm;
                OALeaveTypeDialogVM.LeaveTypeListener listener = this.listener;
                if (listener != null) {
                    listener.onConfirm(vm);
                }
                break;
            }
        }
    }
}
