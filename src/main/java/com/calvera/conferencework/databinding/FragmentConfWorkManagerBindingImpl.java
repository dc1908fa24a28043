/*
 * Binds the conference management layout: title, sponsor, a begin-to-end time text and two counts
 * come from the view model, and five link views each hand the current view model to one navigator
 * method. Four LiveData strings and two ObservableInt counts are watched in slots 0-5; their
 * change callbacks and both setters only mark bits in mDirtyFlags. executeBindings then takes and
 * clears the bits, re-reads and re-registers just the fields whose mask matches, and updates the
 * matching views. The constructor builds the five callbacks before invalidateAll, so the first
 * pass can attach them.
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
 * @see FragmentConfWorkManagerBinding
 */
public class FragmentConfWorkManagerBindingImpl extends FragmentConfWorkManagerBinding {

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
     * Dirty bits: 0x1 viewModel.titleLiveData, 0x2 viewModel.sponsorLiveData, 0x4 viewModel.beginDateLiveData, 0x8 viewModel.endDateLiveData, 0x10 viewModel.participantCount, 0x20 viewModel.signedParticipantCount, 0x40 viewModel, 0x80 navigator, 0x100 a full rebind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView sponsorText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView participantText;
    @NonNull
    public final android.widget.TextView signedText;
    @NonNull
    public final android.widget.TextView voteManagerText;
    @NonNull
    public final android.widget.TextView recordText;
    @NonNull
    public final android.widget.TextView signTimeText;
    @NonNull
    public final android.widget.TextView scanText;
    @NonNull
    public final android.widget.TextView voteResultText;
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

    public FragmentConfWorkManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array: the root at 0 and the ten text views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentConfWorkManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields: slots 0-3 for the title, sponsor, begin and end LiveData, 4 and 5 for
        // the two counts.
        super(bindingComponent, root, 6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag by which mapBindings found this view; the same holds for each view
        // below.
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.sponsorText = (android.widget.TextView) bindings[2];
        this.sponsorText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.participantText = (android.widget.TextView) bindings[4];
        this.participantText.setTag(null);
        this.signedText = (android.widget.TextView) bindings[5];
        this.signedText.setTag(null);
        this.voteManagerText = (android.widget.TextView) bindings[6];
        this.voteManagerText.setTag(null);
        this.recordText = (android.widget.TextView) bindings[7];
        this.recordText.setTag(null);
        this.signTimeText = (android.widget.TextView) bindings[8];
        this.signTimeText.setTag(null);
        this.scanText = (android.widget.TextView) bindings[9];
        this.scanText.setTag(null);
        this.voteResultText = (android.widget.TextView) bindings[10];
        this.voteResultText.setTag(null);
        setRootTag(root);
        // Five fixed callbacks, one per link view; each calls a different navigator method with
        // the view model current at tap time, so replacing the view model needs no reattachment
        // either.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the navigator at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM.ConfWorkManagerNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openVoteManager(mViewModel);
                }
            }
        };
        mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the navigator at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM.ConfWorkManagerNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openRecordPage(mViewModel);
                }
            }
        };
        mCallback3 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the navigator at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM.ConfWorkManagerNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openEnactSignTime(mViewModel);
                }
            }
        };
        mCallback4 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the navigator at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM.ConfWorkManagerNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openScanQrCode(mViewModel);
                }
            }
        };
        mCallback5 = new View.OnClickListener() {
            @Override
            public void onClick(View callbackArg_0) {
                // the navigator at the time of the click; none: the click is dropped
                com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM.ConfWorkManagerNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openVoteResult(mViewModel);
                }
            }
        };
        // Sets 0x100, which every mask in executeBindings includes, so the first pass reads all
        // six fields and attaches the five callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x100 already covers every view.
            mDirtyFlags = 0x100L;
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
        // 19 goes to setViewModel and 3 to setNavigator; any other id returns false.
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM) variable);
        }
        else if (3 == variableId) {
            setNavigator((com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM.ConfWorkManagerNavigator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every field mask (0x141, 0x142, 0x14c, 0x150, 0x160), so a new view model
            // re-reads and re-registers all six fields and stops observing the old one's.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setNavigator(@Nullable com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM.ConfWorkManagerNavigator navigator) {
        this.mNavigator = navigator;
        synchronized (this) {
            // 0x80 is in no mask of executeBindings: the callbacks read mNavigator when tapped, so
            // no view changes here.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registration ids in executeBindings: 0 title, 1 sponsor, 2 begin date, 3
        // end date, 4 participant count, 5 signed count. Returning true asks the framework for a
        // rebind; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged(fieldId);
            case 1:
                return onSponsorChanged(fieldId);
            case 2:
                return onBeginDateChanged(fieldId);
            case 3:
                return onEndDateChanged(fieldId);
            case 4:
                return onParticipantCountChanged(fieldId);
            case 5:
                return onSignedParticipantCountChanged(fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSponsorChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 is only in the shared date mask 0x14c, so a begin-date change rebuilds the time text
     * from both dates.
     */
    public final boolean onBeginDateChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 also falls in 0x14c, so either date change re-reads both date fields.
     */
    public final boolean onEndDateChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 matches only 0x150, the participant count text.
     */
    public final boolean onParticipantCountChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 matches only 0x160, the signed count text.
     */
    public final boolean onSignedParticipantCountChanged(int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets bits for the
            // next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM viewModel = mViewModel;
        com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerVM.ConfWorkManagerNavigator navigator = mNavigator;
        androidx.lifecycle.MutableLiveData<java.lang.String> titleField = null;
        java.lang.String title = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sponsorField = null;
        java.lang.String sponsor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> beginDateField = null;
        java.lang.String beginDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> endDateField = null;
        java.lang.String endDate = null;
        androidx.databinding.ObservableInt participantCountField = null;
        int participantCount = 0;
        androidx.databinding.ObservableInt signedParticipantCountField = null;
        int signedParticipantCount = 0;

        // 0x141 = 0x100 | 0x40 | 0x1: full rebind, new view model, or title changed. With only 0x2
        // set (sponsor), 0x2 & 0x141 = 0, so the title is left alone.
        if ((dirtyFlags & 0x141L) != 0) {
            if (viewModel != null) {
                // read viewModel.titleLiveData
                titleField = viewModel.titleLiveData;
            }
            // Moves slot 0 to the current title LiveData, or clears it when there is no view
            // model.
            updateLiveDataRegistration(0, titleField);
            if (titleField != null) {
                title = (java.lang.String) titleField.getValue();
            }
        }

        if ((dirtyFlags & 0x142L) != 0) {
            if (viewModel != null) {
                // read viewModel.sponsorLiveData
                sponsorField = viewModel.sponsorLiveData;
            }
            updateLiveDataRegistration(1, sponsorField);
            if (sponsorField != null) {
                sponsor = (java.lang.String) sponsorField.getValue();
            }
        }

        // 0x14c = 0x100 | 0x40 | 0x8 | 0x4: either date bit re-reads the begin date, because the
        // time text built below needs both dates.
        if ((dirtyFlags & 0x14cL) != 0) {
            if (viewModel != null) {
                // read viewModel.beginDateLiveData
                beginDateField = viewModel.beginDateLiveData;
            }
            updateLiveDataRegistration(2, beginDateField);
            if (beginDateField != null) {
                beginDate = (java.lang.String) beginDateField.getValue();
            }
        }

        // Same mask as the begin date, so both dates are read together whenever the time text is
        // rebuilt.
        if ((dirtyFlags & 0x14cL) != 0) {
            if (viewModel != null) {
                // read viewModel.endDateLiveData
                endDateField = viewModel.endDateLiveData;
            }
            updateLiveDataRegistration(3, endDateField);
            if (endDateField != null) {
                endDate = (java.lang.String) endDateField.getValue();
            }
        }

        if ((dirtyFlags & 0x150L) != 0) {
            if (viewModel != null) {
                // read viewModel.participantCount
                participantCountField = viewModel.participantCount;
            }
            // updateRegistration rather than updateLiveDataRegistration, because this field is an
            // ObservableInt; its changes arrive in onFieldChange under slot 4.
            updateRegistration(4, participantCountField);
            if (participantCountField != null) {
                // With no view model or field, the count stays 0, so the text below shows "0".
                participantCount = participantCountField.get();
            }
        }

        if ((dirtyFlags & 0x160L) != 0) {
            if (viewModel != null) {
                // read viewModel.signedParticipantCount
                signedParticipantCountField = viewModel.signedParticipantCount;
            }
            updateRegistration(5, signedParticipantCountField);
            if (signedParticipantCountField != null) {
                signedParticipantCount = signedParticipantCountField.get();
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsorText, sponsor);
        }
        // Rebuilt whenever either date changes; both dates are the two arguments of the
        // work_conf_holding_time string resource.
        if ((dirtyFlags & 0x14cL) != 0) {
            // begin 至 end
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeText.getResources().getString(R.string.work_conf_holding_time, beginDate, endDate));
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // The int is shown as its decimal string, for example 12 becomes "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantText, java.lang.String.valueOf(participantCount));
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signedText, java.lang.String.valueOf(signedParticipantCount));
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.voteManagerText.setOnClickListener(mCallback1);
            this.recordText.setOnClickListener(mCallback2);
            this.signTimeText.setOnClickListener(mCallback3);
            this.scanText.setOnClickListener(mCallback4);
            this.voteResultText.setOnClickListener(mCallback5);
        }
    }
}
