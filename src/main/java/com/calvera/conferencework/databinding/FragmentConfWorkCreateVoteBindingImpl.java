/*
 * Binds the vote-creation form to a ConfWorkCreateVoteVM and its Handler. Setters and field
 * observers only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads and re-subscribes just the affected fields, and pushes their values
 * into the views. Data also flows the other way: three text watchers write each edit back into
 * voteName, votingTime and maxChoices. Five fixed click callbacks look up the handler current at
 * click time and pass it the view model.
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
 * @see FragmentConfWorkCreateVoteBinding
 */
public class FragmentConfWorkCreateVoteBindingImpl extends FragmentConfWorkCreateVoteBinding {

    /**
     * Null means there are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The options list has an id but no expression, so mapBindings puts it in slot 7, and the
        // constructor hands it to the base class as the RecyclerView.
        sViewsWithIds.put(R.id.conf_work_create_vote_options, 7);
    }
    /**
     * Dirty bits: 0x1 viewModel.voteName, 0x2 viewModel.votingTime, 0x4 viewModel.selectMode, 0x8 viewModel.maxChoices, 0x10 viewModel.maxChoicesEnabled, 0x20 viewModel, 0x40 handler, 0x80 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.EditText votingTimeEdit;
    @NonNull
    public final android.widget.TextView singleText;
    @NonNull
    public final android.widget.TextView multiText;
    @NonNull
    public final android.widget.TextView addOptionText;
    @NonNull
    public final android.widget.TextView submitText;
    /**
     * Each callback is created once and kept, so replacing the handler never requires re-attaching
     * listeners.
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the root view and collects ten views into an array whose indexes are the
     * slots the private constructor reads; slot 0 is the root layout.
     */
    public FragmentConfWorkCreateVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkCreateVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields. Their local ids 0 to 4 match the cases in
        // onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 5
                , (com.calvera.conferencework.widget.AutoMoveCursorEditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.calvera.conferencework.widget.LastInputEditText) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        // Once mapBindings has used the tags to locate bound views, they are cleared so the views
        // carry no binding markers.
        this.autoMoveEditText.setTag(null);
        this.titleText.setTag(null);
        this.lastInputEditText.setTag(null);
        this.votingTimeEdit = (android.widget.EditText) bindings[3];
        this.votingTimeEdit.setTag(null);
        this.singleText = (android.widget.TextView) bindings[4];
        this.singleText.setTag(null);
        this.multiText = (android.widget.TextView) bindings[5];
        this.multiText.setTag(null);
        this.addOptionText = (android.widget.TextView) bindings[8];
        this.addOptionText.setTag(null);
        this.submitText = (android.widget.TextView) bindings[9];
        this.submitText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the handler at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM.Handler handler = mHandler;
                if (handler != null) {
                    // mViewModel is also read at click time and is passed even when it is null.
                    handler.startEditing(mViewModel);
                }
            }
        };
        mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the handler at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM.Handler handler = mHandler;
                if (handler != null) {
                    handler.selectSingle(mViewModel);
                }
            }
        };
        mCallback3 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the handler at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM.Handler handler = mHandler;
                if (handler != null) {
                    handler.selectMultiple(mViewModel);
                }
            }
        };
        mCallback4 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the handler at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM.Handler handler = mHandler;
                if (handler != null) {
                    handler.addOption(mViewModel);
                }
            }
        };
        mCallback5 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the handler at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM.Handler handler = mHandler;
                if (handler != null) {
                    handler.submit(mViewModel);
                }
            }
        };
        // Each watcher is attached once, and on every edit it copies the whole text. Nothing is
        // written while no view model is set.
        this.autoMoveEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // two-way: what is typed goes back into the view model
                if (mViewModel != null) {
                    // This write fires voteName's observer, which sets bit 0x1 and rebinds the
                    // same text into this box and titleText. TextViewBindingAdapter.setText leaves
                    // a view alone when its text already matches, so the caret is not disturbed.
                    mViewModel.voteName.setValue(s.toString());
                }
            }
        });
        this.votingTimeEdit.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // two-way: what is typed goes back into the view model
                if (mViewModel != null) {
                    // votingTime is an ObservableField rather than LiveData, so its change reaches
                    // onFieldChange without a lifecycle owner.
                    mViewModel.votingTime.set(s.toString());
                }
            }
        });
        this.lastInputEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // two-way: what is typed goes back into the view model
                if (mViewModel != null) {
                    // The limit is stored as raw text, and nothing here parses or range-checks it.
                    mViewModel.maxChoices.set(s.toString());
                }
            }
        });
        // Schedules the first full bind. Until it runs, the views show only their layout values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x80 alone forces every block in
            // executeBindings. Every mask there includes it, e.g. 0xa1 = 0x80 | 0x20 | 0x1.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any waiting bit counts, including the handler bit that triggers no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout accepts only ids 19 and 3. Any other id returns false so the caller knows
        // nothing was applied. A value of the wrong type fails in the cast.
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM) variable);
        }
        else if (3 == variableId) {
            setHandler((com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM.Handler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM viewModel) {
        // The field is stored before the bit is set so executeBindings reads the new object. Bit
        // 0x20 is in all five field masks, so a new view model re-reads and re-subscribes every
        // field.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own viewModel property, separately from the rebind
        // that follows.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM.Handler handler) {
        // Bit 0x40 appears in no mask in executeBindings: the callbacks read mHandler when
        // clicked, so a new handler needs no view update.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local id, the order in which fields are registered in executeBindings.
        // Returning true asks the base class to schedule a rebind; an unknown id returns false and
        // causes none.
        switch (localFieldId) {
            case 0:
                return onVoteNameChanged(fieldId);
            case 1:
                return onVotingTimeChanged(fieldId);
            case 2:
                return onSelectModeChanged(fieldId);
            case 3:
                return onMaxChoicesChanged(fieldId);
            case 4:
                return onMaxChoicesEnabledChanged(fieldId);
        }
        return false;
    }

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

    public final boolean onVotingTimeChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectModeChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMaxChoicesChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMaxChoicesEnabledChanged(int fieldId) {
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
        // Taking and clearing the bits in one locked step means a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM viewModel = mViewModel;
        com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteVM.Handler handler = mHandler;
        // The locals start as null or false. With no view model, the form binds empty text, no
        // chosen mode and a disabled max-choices field.
        androidx.lifecycle.MutableLiveData<java.lang.String> voteNameField = null;
        java.lang.String voteName = null;
        androidx.databinding.ObservableField<java.lang.String> votingTimeField = null;
        java.lang.String votingTime = null;
        androidx.lifecycle.MutableLiveData<conference.work.model.SelectMode> selectModeField = null;
        conference.work.model.SelectMode selectMode = null;
        androidx.databinding.ObservableField<java.lang.String> maxChoicesField = null;
        java.lang.String maxChoices = null;
        androidx.databinding.ObservableBoolean maxChoicesEnabledField = null;
        boolean maxChoicesEnabled = false;

        // Mask 0xa1 = full rebind 0x80 | view model 0x20 | voteName 0x1. A typed name leaves
        // dirtyFlags at 0x1, so this block and its matching view update run, and the other four
        // blocks are skipped.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                // read viewModel.voteName
                voteNameField = viewModel.voteName;
            }
            // Re-points local id 0 at the current field, and passing null drops the old
            // subscription. A LiveData field is only observed while a lifecycle owner is set on
            // the binding.
            updateLiveDataRegistration(0, voteNameField);
            if (voteNameField != null) {
                voteName = (java.lang.String) voteNameField.getValue();
            }
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            if (viewModel != null) {
                // read viewModel.votingTime
                votingTimeField = viewModel.votingTime;
            }
            // ObservableField registrations are used for local ids 1, 3 and 4, and LiveData
            // registrations for ids 0 and 2.
            updateRegistration(1, votingTimeField);
            if (votingTimeField != null) {
                votingTime = votingTimeField.get();
            }
        }

        if ((dirtyFlags & 0xa4L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectMode
                selectModeField = viewModel.selectMode;
            }
            updateLiveDataRegistration(2, selectModeField);
            if (selectModeField != null) {
                // getValue is null until the LiveData is first set, which leaves both mode labels
                // in the plain colour.
                selectMode = (conference.work.model.SelectMode) selectModeField.getValue();
            }
        }

        if ((dirtyFlags & 0xa8L) != 0) {
            if (viewModel != null) {
                // read viewModel.maxChoices
                maxChoicesField = viewModel.maxChoices;
            }
            updateRegistration(3, maxChoicesField);
            if (maxChoicesField != null) {
                maxChoices = maxChoicesField.get();
            }
        }

        // Mask 0xb0 = 0x80 | 0x20 | 0x10, the maxChoicesEnabled bit.
        if ((dirtyFlags & 0xb0L) != 0) {
            if (viewModel != null) {
                // read viewModel.maxChoicesEnabled
                maxChoicesEnabledField = viewModel.maxChoicesEnabled;
            }
            updateRegistration(4, maxChoicesEnabledField);
            if (maxChoicesEnabledField != null) {
                maxChoicesEnabled = maxChoicesEnabledField.get();
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The same voteName fills both the edit box and titleText, so the title follows every
            // keystroke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoMoveEditText, voteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, voteName);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.votingTimeEdit, votingTime);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // the chosen mode in the primary colour
            int chosen = getColorFromResource(singleText, R.color.conf_work_colorPrimary);
            int other = getColorFromResource(singleText, R.color.conf_text_global_content);
            this.singleText.setTextColor(selectMode == conference.work.model.SelectMode.SINGLE_SELECT ? chosen : other);
            this.multiText.setTextColor(selectMode == conference.work.model.SelectMode.MULTI_SELECT ? chosen : other);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // The text and the enabled state have separate bits, so toggling maxChoicesEnabled
            // does not rewrite what the user typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastInputEditText, maxChoices);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.lastInputEditText.setEnabled(maxChoicesEnabled);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
            this.singleText.setOnClickListener(mCallback2);
            this.multiText.setOnClickListener(mCallback3);
            this.addOptionText.setOnClickListener(mCallback4);
            this.submitText.setOnClickListener(mCallback5);
        }
    }
}
