/*
 * Binds a dialog layout with a title, a cancel text and a confirm text to a view model and a click
 * handler. Setting the view model, or a change in one of its three observable text fields, sets
 * bits in mDirtyFlags. requestRebind then leads to executeBindings, which snapshots and clears
 * those bits and re-reads and re-sets only the texts whose bits are set. Both tappable text views
 * use one listener type that reports a fixed position to onItemClick, which calls whichever click
 * handler is set at tap time. The recycler found by id is handed to the base class and is not
 * bound to data here.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.oa.view.click.PositionClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM;

public class DialogOaSafetyPatrolTypeRecycBindingImpl extends DialogOaSafetyPatrolTypeRecycBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler's view id to slot 4 of the array that mapBindings fills, because that view
     * carries an id and no binding tag; the base class constructor takes the recycler from that
     * slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.oa_leave_type_recyc, 4);
    }
    // views
    @NonNull
    public final TextView cancelTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView confirmTextView;
    // listeners
    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener cancelClickListener;

    public DialogOaSafetyPatrolTypeRecycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root container at 0, the cancel, title and confirm texts at 1 to 3, and
        // the recycler at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogOaSafetyPatrolTypeRecycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, matching localFieldId 0 to 3 in onFieldChange: the view
        // model, then its title, confirmText and cancelText fields.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free for other use.
        this.container.setTag(null);
        this.cancelTextView = (TextView) bindings[1];
        this.cancelTextView.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.confirmTextView = (TextView) bindings[3];
        this.confirmTextView.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new PositionClickListener(this, 2);
        // Position 1 here and position 2 for the confirm listener are the values onItemClick
        // switches on, so swapping them would swap cancel and confirm.
        cancelClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every mask tested in executeBindings contains it. This
                // forces a full pass: all three texts are re-read and both click listeners are
                // attached. It also replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bits; any setter or field change sets
            // them again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 3 are the only variable ids this layout accepts. Any other id changes nothing and
        // returns false, so the caller can tell the variable does not belong here.
        if (19 == variableId) {
            setViewModel((com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM) variable);
        }
        else if (3 == variableId) {
            setClickHandler((com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM ViewModel) {
        // Registers the new view model as observed local field 0 and drops the observer on the
        // previous one, so its property changes reach onChangeVm.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in the title, confirm and cancel masks, so a new view model re-reads all
            // three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x10. The handler is never pushed into a view;
            // onItemClick reads it when a tap arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is the view model, and 1 to 3
        // are its title, confirmText and cancelText fields. Any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm(fieldId);
            case 1 :
                return onChangeVmTitle(fieldId);
            case 2 :
                return onChangeVmConfirmText(fieldId);
            case 3 :
                return onChangeVmCancelText(fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(int fieldId) {
        // Only fieldId 0, the all-properties id, counts here. A notification for a single named
        // property of the view model leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmConfirmText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCancelText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A change that arrives while views are
        // being set therefore marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        java.lang.String vmCancelText = null;
        com.calvera.oa.hainan.ui.dialog.safetypatrol.OASafetyPatrolTypeDialogVM vm = viewModel;
        java.lang.String vmConfirmText = null;
        ObservableField<String> vmTitleField = null;
        ObservableField<String> vmCancelTextField = null;
        ObservableField<String> vmConfirmTextField = null;

        // 0x2f is the union of the three text masks, so a pass with only 0x10 set reads nothing.
        // Example: a title change sets 0x2, which passes 0x23 but not 0x25 or 0x29, so only the
        // title is read and set.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitleField = vm.title;
                    }
                    // Re-pointing local field 1 at the current title field moves the observer if
                    // the view model swaps that field. With a null view model the field is null,
                    // the observer is dropped and the title is set to null text.
                    updateRegistration(1, vmTitleField);


                    if (vmTitleField != null) {
                        // read vm.title.get()
                        vmTitle = vmTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.confirmText
                        vmConfirmTextField = vm.confirmText;
                    }
                    updateRegistration(2, vmConfirmTextField);


                    if (vmConfirmTextField != null) {
                        // read vm.confirmText.get()
                        vmConfirmText = vmConfirmTextField.get();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.cancelText
                        vmCancelTextField = vm.cancelText;
                    }
                    updateRegistration(3, vmCancelTextField);


                    if (vmCancelTextField != null) {
                        // read vm.cancelText.get()
                        vmCancelText = vmCancelTextField.get();
                    }
            }
        }
        // Listeners are attached only on a full pass, which the constructor starts through
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelTextView.setOnClickListener(cancelClickListener);
            this.confirmTextView.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelTextView, vmCancelText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, vmTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmTextView, vmConfirmText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, View view) {
        // index is the position given to PositionClickListener in the constructor: 1 for cancel, 2
        // for confirm; the dialog's click handler does the work.
        OASafetyPatrolTypeDialogVM.SafetyPatrolTypeDialogListener clickHandler = this.clickHandler;
        // With no handler set, taps are ignored; positions other than 1 and 2 are ignored as well.
        if (clickHandler == null) {
            return;
        }
        switch(index) {
            case 1:
                clickHandler.onCancel();
                break;
            case 2:
                clickHandler.onConfirm();
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.confirmText
        flag 3 (0x8L): vm.cancelText
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
