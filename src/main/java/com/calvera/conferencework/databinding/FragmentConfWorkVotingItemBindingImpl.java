/*
 * Keeps one votable option row in step with its ConfWorkVotingItemVM and reports taps on it.
 * Setters and observed-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads the selected flag and the two LiveData texts
 * whose masks match, and writes them into the row. The root layout carries both the selected state
 * and the click listener, so a tap anywhere on the row reaches _internalCallbackOnClick, which
 * forwards the current vm.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.conference.binding.callback.ClickListener;

/**
 * Binds one option to a ConfWorkVotingItemVM: its name and text, the row selected while the
 * option is chosen; a tap calls listener.onItemClick(vm). Dirty bits: 0x1 selected, 0x2
 * optionName, 0x4 optionValue, 0x8 vm replaced, 0x10 listener replaced, 0x20 full rebind.
 */
public class FragmentConfWorkVotingItemBindingImpl extends FragmentConfWorkVotingItemBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView optionNameText;
    @NonNull
    public final android.widget.TextView optionValueText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener rowClickListener;

    public FragmentConfWorkVotingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: root at 0, the two texts at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkVotingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: selected 0, optionName 1, optionValue 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionNameText = (android.widget.TextView) bindings[1];
        this.optionNameText.setTag(null);
        this.optionValueText = (android.widget.TextView) bindings[2];
        this.optionValueText.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ClickListener(this, 1);
        // The row listener above carries source id 1, which the callback ignores. invalidateAll
        // then replaces the all-ones start value of mDirtyFlags with 0x20, so the first pass runs
        // every branch and attaches the row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in 0x29, 0x2a and 0x2c, and it alone attaches the row click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit waits for executeBindings; there are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 19 goes to setVm and id 3 to setListener. Any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies in every value mask, so a new vm, or null, refreshes the selection and both
            // texts, and it moves local ids 0 to 2 onto its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch of executeBindings tests 0x10; the tap callback reads mListener when the
            // tap happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, toggling selected arrives as local id 0 and sets 1L << 0 = 0x1. Only the
        // 0x29 mask holds that bit, so the next pass only calls setSelected. A new optionValue
        // arrives as id 2, sets 0x4, and rewrites only optionValueText.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        // local ids 0, 1 and 2 mark bits 0x1, 0x2 and 0x4.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a change made during this pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM vm = mVm;
        androidx.databinding.ObservableBoolean vmSelected = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOptionName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOptionValue = null;
        // With a null vm or null fields, the row is left unselected and both texts are cleared.
        boolean vmSelectedGet = false;
        java.lang.String vmOptionNameGetValue = null;
        java.lang.String vmOptionValueGetValue = null;

        if ((dirtyFlags & 0x29L) != 0) {

                if (vm != null) {
                    // read vm.selected
                    vmSelected = vm.selected;
                }
                // Local id 0 ties later changes of selected to bit 0x1 through onFieldChange.
                updateRegistration(0, vmSelected);

                if (vmSelected != null) {
                    vmSelectedGet = vmSelected.get();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.optionName
                    vmOptionName = vm.optionName;
                }
                // Ids 1 and 2 turn into bits 0x2 and 0x4, each in one mask only, so the two texts
                // update independently.
                updateLiveDataRegistration(1, vmOptionName);

                if (vmOptionName != null) {
                    vmOptionNameGetValue = vmOptionName.getValue();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.optionValue
                    vmOptionValue = vm.optionValue;
                }
                updateLiveDataRegistration(2, vmOptionValue);

                if (vmOptionValue != null) {
                    vmOptionValueGetValue = vmOptionValue.getValue();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // LinearLayout passes the selected state on to its child views, so both texts can
            // style themselves from it as well.
            this.mboundView0.setSelected(vmSelectedGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionNameText, vmOptionNameGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionValueText, vmOptionValueGetValue);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            // The same listener object stays attached for the binding's lifetime; only the
            // mListener it reads may change.
            this.mboundView0.setOnClickListener(rowClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time, so onItemClick gets the vm set then, possibly null;
        // the source id and the view are not used.
        com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM.ItemClickListener listener = mListener;
        com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM vm = mVm;
        // listener != null
        if ((listener) != (null)) {

            listener.onItemClick(vm);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
