/*
 * Binds one row of the vote manager to a ConfWorkVoteManagerItemVM and a click listener.
 * mapBindings finds the root and five text views for a six-slot array; the constructor caches
 * them, builds three click callbacks and requests a full rebind. Five observable fields of the
 * model report changes through onFieldChange, which sets one dirty bit per field, while setting
 * the model or the listener sets its own bit. executeBindings copies and clears the bits under the
 * lock and re-reads and re-registers only the fields whose masks match. It then writes texts,
 * color, enabled state and visibility, and on a full rebind it attaches the callbacks.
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
 * @see FragmentConfWorkVoteManagerItemBinding
 */
public class FragmentConfWorkVoteManagerItemBindingImpl extends FragmentConfWorkVoteManagerItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null here means every mapped view is found through its layout tag and none by id.
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 viewModel.voteName, 0x2 viewModel.statusText, 0x4 viewModel.statusColor, 0x8 viewModel.voteEnabled, 0x10 viewModel.votingTime, 0x20 viewModel, 0x40 listener, 0x80 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView voteNameText;
    @NonNull
    public final android.widget.TextView votingTimeText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView editText;
    @NonNull
    public final android.widget.TextView deleteText;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;

    public FragmentConfWorkVoteManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: root at 0, then the vote name, voting time,
        // status, edit and delete texts at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkVoteManagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voteNameText = (android.widget.TextView) bindings[1];
        this.voteNameText.setTag(null);
        this.votingTimeText = (android.widget.TextView) bindings[2];
        this.votingTimeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.editText = (android.widget.TextView) bindings[4];
        this.editText.setTag(null);
        this.deleteText = (android.widget.TextView) bindings[5];
        this.deleteText.setTag(null);
        setRootTag(root);
        // The three callbacks are built once and read mListener and mViewModel only when clicked,
        // so a listener or model set later is still used without attaching them again.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM.ItemListener listener = mListener;
                if (listener != null) {
                    listener.onApprove(mViewModel);
                }
            }
        };
        mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM.ItemListener listener = mListener;
                if (listener != null) {
                    listener.onStart2(mViewModel);
                }
            }
        };
        mCallback3 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the listener at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM.ItemListener listener = mListener;
                if (listener != null) {
                    listener.onReject(mViewModel);
                }
            }
        };
        // Sets only 0x80, the bit that attaches the callbacks built just above, and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
        // 19 selects the view model and 3 the listener, the ids their setters pass to
        // notifyPropertyChanged; an unknown id is left unset and returns false.
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM.ItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is part of every field mask in executeBindings, so a new model re-reads and
            // re-registers all five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM.ItemListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x40 is in no mask of executeBindings: the callbacks read mListener at click
            // time, so storing the field is all that is needed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 name, 1 status text, 2 color, 3 enabled, 4 voting time; any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onVoteNameChanged(fieldId);
            case 1:
                return onStatusTextChanged(fieldId);
            case 2:
                return onStatusColorChanged(fieldId);
            case 3:
                return onVoteEnabledChanged(fieldId);
            case 4:
                return onVotingTimeChanged(fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the base class the change needs a rebind; the four handlers below
     * follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    public final boolean onVoteNameChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusTextChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusColorChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVoteEnabledChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVotingTimeChanged(int fieldId) {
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
        // Copies and clears the bits in one locked step, so a change reported while bindings run
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both fields once into locals, so one pass works with a single model and listener
        // even if a setter runs meanwhile.
        com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM viewModel = mViewModel;
        com.calvera.conferencework.ui.fragement.votemanager.ConfWorkVoteManagerItemVM.ItemListener listener = mListener;
        androidx.lifecycle.MutableLiveData<java.lang.String> voteNameField = null;
        java.lang.String voteName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> statusTextField = null;
        // This local shadows the statusText view field, which is why the writes below use
        // this.statusText.
        java.lang.String statusText = null;
        androidx.databinding.ObservableInt statusColorField = null;
        int statusColor = 0;
        androidx.databinding.ObservableBoolean voteEnabledField = null;
        boolean voteEnabled = false;
        androidx.databinding.ObservableLong votingTimeField = null;
        long votingTime = 0;

        // 0xa1 is full rebind 0x80, new model 0x20 and voteName 0x01; for example, flags of 0x20
        // after setViewModel pass this test and each of the four below.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                // read viewModel.voteName
                voteNameField = viewModel.voteName;
            }
            // Called even when the field is null, so the observer on a previous model's LiveData
            // is dropped; a null model leaves voteName null.
            updateLiveDataRegistration(0, voteNameField);
            if (voteNameField != null) {
                voteName = (java.lang.String) voteNameField.getValue();
            }
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            if (viewModel != null) {
                // read viewModel.statusText
                statusTextField = viewModel.statusText;
            }
            updateLiveDataRegistration(1, statusTextField);
            if (statusTextField != null) {
                statusText = (java.lang.String) statusTextField.getValue();
            }
        }

        if ((dirtyFlags & 0xa4L) != 0) {
            if (viewModel != null) {
                // read viewModel.statusColor
                statusColorField = viewModel.statusColor;
            }
            // Observable fields use updateRegistration rather than the LiveData variant; with a
            // null model the color stays 0.
            updateRegistration(2, statusColorField);
            if (statusColorField != null) {
                statusColor = statusColorField.get();
            }
        }

        if ((dirtyFlags & 0xa8L) != 0) {
            if (viewModel != null) {
                // read viewModel.voteEnabled
                voteEnabledField = viewModel.voteEnabled;
            }
            updateRegistration(3, voteEnabledField);
            if (voteEnabledField != null) {
                voteEnabled = voteEnabledField.get();
            }
        }

        // 0xb0 is full rebind 0x80, new model 0x20 and the voting-time bit 0x10.
        if ((dirtyFlags & 0xb0L) != 0) {
            if (viewModel != null) {
                // read viewModel.votingTime
                votingTimeField = viewModel.votingTime;
            }
            updateRegistration(4, votingTimeField);
            if (votingTimeField != null) {
                votingTime = votingTimeField.get();
            }
        }
        // Writes come after all reads, each behind the same mask as its read, so a view is touched
        // only when its own field, the model or the whole binding changed.
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteNameText, voteName);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusText);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.statusText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // only a vote not started yet can be started or edited
            this.statusText.setEnabled(voteEnabled);
            // GONE rather than INVISIBLE, so a disabled row gives up the edit text's space.
            this.editText.setVisibility(voteEnabled ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // The long is the single format argument of the string resource; a null model formats
            // 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.votingTimeText, votingTimeText.getResources().getString(R.string.work_conf_manage_vote_time, votingTime));
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            // Each view gets its own callback: the status text calls onApprove, edit calls
            // onStart2 and delete calls onReject.
            this.statusText.setOnClickListener(mCallback1);
            this.editText.setOnClickListener(mCallback2);
            this.deleteText.setOnClickListener(mCallback3);
        }
    }
}
