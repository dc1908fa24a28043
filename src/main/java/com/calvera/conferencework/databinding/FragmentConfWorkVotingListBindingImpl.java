/*
 * Keeps the voting page in step with its view model and routes taps on its two buttons. Setters
 * and observed-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, reads the observed fields whose masks match, builds the vote-type
 * and countdown strings from string resources, and writes the results. Views fed by several fields
 * join several bits in one mask: the type text uses voteType and maxChoicesCountStr, and the
 * countdown uses three time fields. Both buttons share one callback that switches on the source id
 * given at construction.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.conference.binding.callback.ClickListener;
import conference.work.model.SelectMode;

import com.calvera.conferencework.R;

/**
 * Binds the voting page to a ConfWorkVotingListVM. While success holds it shows the vote (name,
 * subject, single or multi choice with its maximum, the countdown, the options and submit),
 * otherwise the message. The close button shows with needShowCloseBtn and calls
 * listener.onRetry; submit calls listener.onSubmit. Dirty bits: 0x1 needShowCloseBtn, 0x2
 * success, 0x4 voteName, 0x8 subjectName, 0x10 voteType, 0x20 maxChoicesCountStr, 0x40
 * hoursText, 0x80 minutesText, 0x100 secondsText, 0x200 message, 0x400 vm replaced, 0x800
 * listener replaced, 0x1000 full rebind.
 */
public class FragmentConfWorkVotingListBindingImpl extends FragmentConfWorkVotingListBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids put the refresh layout and the list into slots 9 and 10 of the bindings array,
        // which the private constructor passes to the base class.
        sViewsWithIds.put(R.id.conf_work_voting_refresh, 9);
        sViewsWithIds.put(R.id.conf_work_voting_recyc, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView voteNameText;
    @NonNull
    public final android.widget.TextView subjectNameText;
    @NonNull
    public final android.widget.TextView voteTypeText;
    @NonNull
    public final android.widget.TextView countdownText;
    @NonNull
    public final android.widget.TextView submitText;
    @NonNull
    public final android.widget.TextView messageText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;

    public FragmentConfWorkVotingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array: root at 0, the tagged views at 1-8, the refresh
        // layout at 9, the list at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentConfWorkVotingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 observed fields, local ids 0-9 in the order of the dirty bits.
        super(bindingComponent, root, 10
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.voteNameText = (android.widget.TextView) bindings[3];
        this.voteNameText.setTag(null);
        this.subjectNameText = (android.widget.TextView) bindings[4];
        this.subjectNameText.setTag(null);
        this.voteTypeText = (android.widget.TextView) bindings[5];
        this.voteTypeText.setTag(null);
        this.countdownText = (android.widget.TextView) bindings[6];
        this.countdownText.setTag(null);
        this.submitText = (android.widget.TextView) bindings[7];
        this.submitText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[8];
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ClickListener(this, 1);
        // Source ids 1 (close, above) and 2 (submit) are the values that the switch in
        // _internalCallbackOnClick dispatches on, so changing one here means changing that switch
        // too.
        submitClickListener = new ClickListener(this, 2);
        // invalidateAll replaces the all-ones start value with 0x1000, so the first pass runs
        // every branch and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 lies in every mask of executeBindings, and it is the only bit that
                // attaches the two click listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any waiting dirty bit counts as pending; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 19 goes to setVm and id 3 to setListener. Any other id changes nothing and returns
        // false, and a mistyped object fails the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM.ListActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x400 lies in every value mask, so a new vm, or null, rebuilds every view and
            // re-registers local ids 0 to 9 on the new object's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM.ListActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask holds 0x800, because the tap callback reads mListener at tap time and a new
            // listener needs no view update.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) count. For example, minutesText arrives as local id
        // 7 and sets 1L << 7 = 0x80. Only the 0x15c0 mask holds that bit, so only the countdown
        // string is rebuilt. A new message arrives as id 9, sets 0x200, and touches only
        // messageText.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 9) {
            return false;
        }
        // local ids 0-9 mark bits 0x1-0x200.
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
        com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM vm = mVm;
        androidx.databinding.ObservableBoolean vmNeedShowCloseBtn = null;
        androidx.databinding.ObservableBoolean vmSuccess = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVoteName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSubjectName = null;
        androidx.lifecycle.MutableLiveData<SelectMode> vmVoteType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMaxChoicesCountStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmHoursText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMinutesText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSecondsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMessage = null;
        // These defaults stand when the vm or a field is null: the close button is hidden, success
        // counts as false, and every text is null. A null vm therefore hides the vote content and
        // shows messageText with no text.
        int closeVisibility = android.view.View.GONE;
        boolean vmSuccessGet = false;
        java.lang.String vmVoteNameGetValue = null;
        java.lang.String vmSubjectNameGetValue = null;
        java.lang.String voteTypeString = null;
        java.lang.String countdownString = null;
        java.lang.String vmMessageGetValue = null;

        // 0x1401: needShowCloseBtn changed, vm replaced or full rebind.
        if ((dirtyFlags & 0x1401L) != 0) {

                if (vm != null) {
                    // read vm.needShowCloseBtn
                    vmNeedShowCloseBtn = vm.needShowCloseBtn;
                }
                // Local id 0 ties later flips of needShowCloseBtn to bit 0x1, and that bit reruns
                // only the 0x1401 branches.
                updateRegistration(0, vmNeedShowCloseBtn);

                if (vmNeedShowCloseBtn != null && vmNeedShowCloseBtn.get()) {
                    closeVisibility = android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x1402L) != 0) {

                if (vm != null) {
                    // read vm.success
                    vmSuccess = vm.success;
                }
                // Local id 1 turns success changes into bit 0x2, which only the 0x1402 branches
                // use.
                updateRegistration(1, vmSuccess);

                if (vmSuccess != null) {
                    vmSuccessGet = vmSuccess.get();
                }
        }
        if ((dirtyFlags & 0x1404L) != 0) {

                if (vm != null) {
                    // read vm.voteName
                    vmVoteName = vm.voteName;
                }
                updateLiveDataRegistration(2, vmVoteName);

                if (vmVoteName != null) {
                    vmVoteNameGetValue = vmVoteName.getValue();
                }
        }
        if ((dirtyFlags & 0x1408L) != 0) {

                if (vm != null) {
                    // read vm.subjectName
                    vmSubjectName = vm.subjectName;
                }
                updateLiveDataRegistration(3, vmSubjectName);

                if (vmSubjectName != null) {
                    vmSubjectNameGetValue = vmSubjectName.getValue();
                }
        }
        // 0x1430: the vote type or its maximum changed, vm replaced or full rebind.
        if ((dirtyFlags & 0x1430L) != 0) {

                if (vm != null) {
                    // read vm.voteType and vm.maxChoicesCountStr
                    vmVoteType = vm.voteType;
                    vmMaxChoicesCountStr = vm.maxChoicesCountStr;
                }
                // The two registrations under ids 4 and 5 give bits 0x10 and 0x20, and both lie in
                // 0x1430, so a change to either rebuilds the type text from both current values.
                updateLiveDataRegistration(4, vmVoteType);
                updateLiveDataRegistration(5, vmMaxChoicesCountStr);

                // The type is read once and compared by identity with the two enum constants.
                SelectMode vmVoteTypeGetValue = vmVoteType == null ? null : vmVoteType.getValue();
                // single: the single-choice text; multi: the multi-choice text with its maximum
                if (vmVoteTypeGetValue == SelectMode.SINGLE_SELECT) {
                    // The single-choice resource takes no format arguments, so the maximum is
                    // ignored in this case.
                    voteTypeString = voteTypeText.getResources().getString(R.string.work_conf_voting_single);
                } else if (vmVoteTypeGetValue == SelectMode.MULTI_SELECT) {
                    // The maximum string is the only format argument: a maxChoicesCountStr holding
                    // "3" is passed in as "3". For any other type value, including null,
                    // voteTypeString stays null and the type text is cleared.
                    voteTypeString = voteTypeText.getResources().getString(R.string.work_conf_voting_multi,
                            vmMaxChoicesCountStr == null ? null : vmMaxChoicesCountStr.getValue());
                }
        }
        // 0x15c0: a part of the countdown changed, vm replaced or full rebind.
        if ((dirtyFlags & 0x15c0L) != 0) {

                if (vm != null) {
                    // read vm.hoursText, vm.minutesText and vm.secondsText
                    vmHoursText = vm.hoursText;
                    vmMinutesText = vm.minutesText;
                    vmSecondsText = vm.secondsText;
                }
                // Ids 6, 7 and 8 turn into bits 0x40, 0x80 and 0x100, which together make up the
                // 0x15c0 mask.
                updateLiveDataRegistration(6, vmHoursText);
                updateLiveDataRegistration(7, vmMinutesText);
                updateLiveDataRegistration(8, vmSecondsText);

                // The three values are passed as format arguments in the order hours, minutes,
                // seconds, without conversion; for example, "01", "05" and "09" go in as they are,
                // and a null field passes null in its place.
                countdownString = countdownText.getResources().getString(R.string.work_conf_voting_countdown,
                        vmHoursText == null ? null : vmHoursText.getValue(),
                        vmMinutesText == null ? null : vmMinutesText.getValue(),
                        vmSecondsText == null ? null : vmSecondsText.getValue());
        }
        // 0x1600 covers message, vm replaced and full rebind.
        if ((dirtyFlags & 0x1600L) != 0) {

                if (vm != null) {
                    // read vm.message
                    vmMessage = vm.message;
                }
                // Local id 9 turns message changes into bit 0x200, which only the 0x1600 branches
                // use.
                updateLiveDataRegistration(9, vmMessage);

                if (vmMessage != null) {
                    vmMessageGetValue = vmMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // The close button shows only when needShowCloseBtn is present and true; otherwise it
            // is hidden.
            this.closeImage.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            // success ? the vote : the message
            this.contentLayout.setVisibility(vmSuccessGet ? android.view.View.VISIBLE : android.view.View.GONE);
            // With success false, or no vm, contentLayout becomes GONE and messageText becomes
            // VISIBLE. Once this branch has run, exactly one of the two views is visible.
            this.messageText.setVisibility(vmSuccessGet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteNameText, vmVoteNameGetValue);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectNameText, vmSubjectNameGetValue);
        }
        if ((dirtyFlags & 0x1430L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteTypeText, voteTypeString);
        }
        if ((dirtyFlags & 0x15c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, countdownString);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            // The message text is written whatever the value of success, so it can change while
            // the message view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, vmMessageGetValue);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.closeImage.setOnClickListener(closeClickListener);
            // The submit listener stays attached for the binding's lifetime; taps go through
            // _internalCallbackOnClick with source id 2.
            this.submitText.setOnClickListener(submitClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time, so either button passes the vm set then, possibly
        // null, to the listener.
        com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM.ListActionListener listener = mListener;
        com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM vm = mVm;
        // Source 1 (the close button) calls onRetry, source 2 (submit) calls onSubmit. A null
        // listener drops the click.
        if ((listener) == (null)) {
            return;
        }
        // Only ids 1 and 2 are handled; any other source id does nothing.
        switch(sourceId) {
            case 1: {
                listener.onRetry(vm);
                break;
            }
            case 2: {
                listener.onSubmit(vm);
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
