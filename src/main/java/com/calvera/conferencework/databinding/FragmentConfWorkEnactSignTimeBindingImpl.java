/*
 * Binds the sign-in time screen to a ConfWorkEnactSignTimeListVM. The start and end labels follow
 * the view model's startText and endText LiveData, and taps on start, end and submit each call the
 * matching ListActionListener method with the view model. The list view is only located and handed
 * to the base class. Setters and field observers set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits and touches only the views they cover.
 */
package com.calvera.conferencework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.R;

/**
 * @see FragmentConfWorkEnactSignTimeBinding
 */
public class FragmentConfWorkEnactSignTimeBindingImpl extends FragmentConfWorkEnactSignTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no expression, so it lands in slot 4 and goes to the base
        // constructor.
        sViewsWithIds.put(R.id.conf_work_enact_recyc, 4);
    }
    /**
     * Dirty bits: 0x1 vm.startText, 0x2 vm.endText, 0x4 vm, 0x8 listener, 0x10 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView startText;
    @NonNull
    public final android.widget.TextView endText;
    @NonNull
    public final android.widget.TextView submitText;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;

    public FragmentConfWorkEnactSignTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root at 0, the three text views at 1 to 3, and the
        // list at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkEnactSignTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: startText at local id 0 and endText at local id 1.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startText = (android.widget.TextView) bindings[1];
        this.startText.setTag(null);
        this.endText = (android.widget.TextView) bindings[2];
        this.endText.setTag(null);
        this.submitText = (android.widget.TextView) bindings[3];
        this.submitText.setTag(null);
        setRootTag(root);
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM.ListActionListener listener = mListener;
                if (listener != null) {
                    // mVm is read at click time and passed even when it is null.
                    listener.onStartTimeClick(mVm);
                }
            }
        };
        mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM.ListActionListener listener = mListener;
                if (listener != null) {
                    listener.onEndTimeClick(mVm);
                }
            }
        };
        mCallback3 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM.ListActionListener listener = mListener;
                if (listener != null) {
                    listener.onSubmitClick(mVm);
                }
            }
        };
        // Schedules the first full bind, which fills both labels and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in both label masks and guards the listener block.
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
        // Only ids 19 and 3 are accepted; any other id returns false.
        if (19 == variableId) {
            setVm((com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM.ListActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM vm) {
        // Bit 0x4 is in both label masks, so a new view model re-reads and re-subscribes startText
        // and endText.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM.ListActionListener listener) {
        // Bit 0x8 is in no mask: the callbacks read mListener when clicked, so no view update is
        // needed.
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0:
                return onStartTextChanged(fieldId);
            case 1:
                return onEndTextChanged(fieldId);
        }
        return false;
    }

    public final boolean onStartTextChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEndTextChanged(int fieldId) {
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
        // Taking and clearing the bits together means a change arriving mid-bind is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM vm = mVm;
        com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeListVM.ListActionListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> startTextField = null;
        java.lang.String startText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> endTextField = null;
        java.lang.String endText = null;

        // Mask 0x15 = 0x10 | 0x4 | 0x1. Picking a new start time sets only 0x1, so this block and
        // the start-label update run, and the end label is skipped.
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                // read vm.startText
                startTextField = vm.startText;
            }
            // Passing null drops the old subscription; the LiveData is only observed while a
            // lifecycle owner is set.
            updateLiveDataRegistration(0, startTextField);
            if (startTextField != null) {
                startText = (java.lang.String) startTextField.getValue();
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                // read vm.endText
                endTextField = vm.endText;
            }
            updateLiveDataRegistration(1, endTextField);
            if (endTextField != null) {
                endText = (java.lang.String) endTextField.getValue();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The labels are display-only: they have no text watcher, and new values arrive only
            // through the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startText, startText);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endText, endText);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // The labels double as buttons, so the start and end taps come from the same views
            // that show the times.
            this.startText.setOnClickListener(mCallback1);
            this.endText.setOnClickListener(mCallback2);
            this.submitText.setOnClickListener(mCallback3);
        }
    }
}
