/*
 * Binds one sign-in window row: two text views show the row model's begin and end LiveData
 * strings, and a tap on the delete view hands the current model to the current listener. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and refreshes just the views whose bits are set. The constructor
 * maps the views and builds the click callback before invalidating everything, so the first pass
 * registers both LiveData fields and attaches the click listener.
 */
package com.calvera.conferencework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @see FragmentConfWorkEnactSignTimeItemBinding
 */
public class FragmentConfWorkEnactSignTimeItemBindingImpl extends FragmentConfWorkEnactSignTimeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every tagged view carries a bound expression or a listener, so no extra id map is
        // needed.
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 vm.beginValue, 0x2 vm.endValue, 0x4 vm, 0x8 listener, 0x10 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView beginText;
    @NonNull
    public final android.widget.TextView endText;
    @NonNull
    public final android.widget.TextView deleteText;
    @NonNull
    public final View.OnClickListener mCallback1;

    public FragmentConfWorkEnactSignTimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array: the root at 0 and the begin, end and delete views
        // at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkEnactSignTimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 for beginValue and 1 for endValue, matching the ids used
        // in onFieldChange and executeBindings.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag by which mapBindings found this view.
        this.mboundView0.setTag(null);
        this.beginText = (android.widget.TextView) bindings[1];
        this.beginText.setTag(null);
        this.endText = (android.widget.TextView) bindings[2];
        this.endText.setTag(null);
        this.deleteText = (android.widget.TextView) bindings[3];
        this.deleteText.setTag(null);
        setRootTag(root);
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeItemVM.ItemActionListener listener = mListener;
                if (listener != null) {
                    listener.onItemDelete(mVm);
                }
            }
        };
        // Sets only the full-rebind bit, which every mask in executeBindings includes, so the
        // first pass reads both values and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x10 already covers every view, so any earlier bits add
            // nothing.
            mDirtyFlags = 0x10L;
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
        // 19 routes to setVm and 3 to setListener; any other id returns false, telling the caller
        // this layout has no such variable.
        if (19 == variableId) {
            setVm((com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeItemVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeItemVM.ItemActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeItemVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x4 is in both masks, 0x15 and 0x16, so a new model makes the next pass re-read and
            // re-register both of its LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeItemVM.ItemActionListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // 0x8 is in no mask in executeBindings; the click callback reads mListener at tap
            // time, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for beginValue, 1 for
        // endValue. Returning true asks the binding framework for a rebind; other slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onBeginValueChanged(fieldId);
            case 1:
                return onEndValueChanged(fieldId);
        }
        return false;
    }

    public final boolean onBeginValueChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEndValueChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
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
            // The flags are copied and cleared under the lock, so a change that lands while views
            // are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeItemVM vm = mVm;
        com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeItemVM.ItemActionListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> beginValueField = null;
        java.lang.String beginValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> endValueField = null;
        java.lang.String endValue = null;

        // 0x15 is 0x1 | 0x4 | 0x10: the begin value changed, the model was replaced, or a full
        // rebind. For example, after setVm only 0x4 is set, 0x4 & 0x15 = 0x4, so this block runs.
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                // read vm.beginValue
                beginValueField = vm.beginValue;
            }
            // Moves observation slot 0 to the current LiveData, or clears it when the model is
            // null, so changes to the old model's field no longer reach this row.
            updateLiveDataRegistration(0, beginValueField);
            if (beginValueField != null) {
                beginValue = (java.lang.String) beginValueField.getValue();
            }
        }

        // 0x16 is 0x2 | 0x4 | 0x10, the end-value counterpart of 0x15; a begin-only change (0x1)
        // leaves this block and endText untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                // read vm.endValue
                endValueField = vm.endValue;
            }
            updateLiveDataRegistration(1, endValueField);
            if (endValueField != null) {
                endValue = (java.lang.String) endValueField.getValue();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With no model, beginValue stays null and the text view is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beginText, beginValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endText, endValue);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.deleteText.setOnClickListener(mCallback1);
        }
    }
}
