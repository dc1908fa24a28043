/*
 * Binds an application screen's content area, agreement check box, agreement text and submit
 * button to a MemberApplyVM and a click handler, and carries the submit logic. Setters and
 * LiveData callbacks OR bits into dirtyFlags under the instance lock. executeBindings takes and
 * clears those bits, then reads only the observables whose bits are set and pushes their values to
 * the views. The check box is two-way: toggles flow back through agreementCheckedListener into
 * agreementChecked. Clicks reach _internalCallbackOnClick by id, where submit checks the
 * fragment's form items in a fixed order, requires the agreement, builds a
 * CreateMedicalBranchApplyRecordCommand and hands it to submitApply.
 */
package com.calvera.membership.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import shared.base.core.utils.AppUtils;
import app.lib.conference.binding.callback.ClickListener;

import com.calvera.membership.R;
import com.calvera.membership.data.model.command.CreateMedicalBranchApplyRecordCommand;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyVM;

import java.util.Date;

/**
 * Click listener ids 1 and 2 given to ClickListener come back here through _internalCallbackOnClick,
 * which routes the agreement text and the submit button.
 */
public class MemberApplyEditBindingImpl extends MemberApplyEditBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts are merged into this binding, so mapBindings resolves views only by
     * binding tag and by the id table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by resource id rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // member_container_apply_first lands in slot 5 of the bindings array, which the private
        // constructor passes to the base class.
        sViewsWithIds.put(R.id.member_container_apply_first, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    /**
     * Shown or hidden from viewModel.hint: GONE while the hint value is null, VISIBLE otherwise.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Two-way bound to viewModel.agreementChecked; a null LiveData value shows as unchecked.
     */
    @NonNull
    public final android.widget.CheckBox agreementCheckBox;
    /**
     * Its click arrives as listener id 1 and opens a page using the current hint value.
     */
    @NonNull
    public final android.widget.TextView agreementTextView;
    /**
     * Its click arrives as listener id 2 and runs the form check and submit.
     */
    @NonNull
    public final android.widget.TextView submitTextView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    /**
     * Both listener fields are built once in the constructor and attached to their views only when
     * bit 0x10 is set during executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener agreementClickListener;

    // dirty flags, see the flag mapping at the end of the class
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree into a six-slot array, slots 0 to 4 from binding tags
     * and slot 5 from sViewsWithIds, and hands it to the private constructor.
     */
    public MemberApplyEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MemberApplyEditBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes, matching local ids 0
        // (hint) and 1 (agreementChecked) used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[5]
                );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout put on the view, so afterwards it
        // is an ordinary view; the same is done for each bound view below.
        this.containerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.agreementCheckBox = (android.widget.CheckBox) bindings[2];
        this.agreementCheckBox.setTag(null);
        this.agreementTextView = (android.widget.TextView) bindings[3];
        this.agreementTextView.setTag(null);
        this.submitTextView = (android.widget.TextView) bindings[4];
        this.submitTextView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        this.submitClickListener = new ClickListener(this, 2);
        this.agreementClickListener = new ClickListener(this, 1);
        // Schedules the first bind with every field considered stale.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone already selects every branch in
                // executeBindings, since each mask there (0x17, 0x15, 0x16, 0x10) contains it.
                dirtyFlags = 0x10L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x8 from setClickHandler, even though no view update
            // depends on that bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 19 and 3 are the binding ids of viewModel and clickHandler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for any id other than 19 or 3, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
            if (19 == variableId) {
                setViewModel((com.calvera.membership.ui.member.apply.MemberApplyVM) variable);
            }
            else if (3 == variableId) {
                setClickHandler((com.calvera.membership.ui.member.apply.MemberApplyVM.ApplyActionHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.membership.ui.member.apply.MemberApplyVM ViewModel) {
        // Bit 0x4 is part of both 0x15 and 0x16, so the next bind reruns the hint and agreement
        // branches and moves both LiveData observers to the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.calvera.membership.ui.member.apply.MemberApplyVM.ApplyActionHandler ClickHandler) {
        // Only bit 0x8 is set and executeBindings has no branch for it, because the click path
        // reads clickHandler at the moment of each click.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for hint, 1 for
        // agreementChecked; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onHintLiveDataChanged(fieldId);
            case 1 :
                return onCheckedLiveDataChanged(fieldId);
        }
        return false;
    }
    public final boolean onHintLiveDataChanged(int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckedLiveDataChanged(int fieldId) {
        // Bit 0x2 reruns only the check box branch: 0x2 & 0x16 is nonzero, while 0x2 & 0x15 is
        // zero, so content visibility is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags inside one lock means a change arriving during the bind
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHintGetValue = null;
        int viewModelHintViewVISIBILITYViewGONE = 0;
        boolean viewModelAgreementCheckedGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint = null;
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.calvera.membership.ui.member.apply.MemberApplyVM viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;

        // 0x17 is the union of the hint, agreementChecked, viewModel and full-refresh bits; when
        // none is set, no observable is read.
        if ((dirtyFlags & 0x17L) != 0) {


            // After invalidateAll the flags are 0x10 and 0x10 & 0x15 = 0x10, so this branch runs;
            // after only an agreementChecked change (0x2), 0x2 & 0x15 = 0 and it is skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                // Runs even when viewModelHint is null, so switching to a null model drops the
                // observer on the previous LiveData instead of leaving it attached.
                updateLiveDataRegistration(0, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.getValue()
                    viewModelHintGetValue = viewModelHint.getValue();
                }


                // read viewModel.hint.getValue() == null
                boolean viewModelHintGetValueJavaLangObjectNull = (viewModelHintGetValue) == (null);
                if(viewModelHintGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read viewModel.hint.getValue() == null ? View.GONE : View.VISIBLE
                viewModelHintViewVISIBILITYViewGONE = ((viewModelHintGetValueJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    viewModelAgreementChecked = viewModel.agreementChecked;
                }
                // Same registration role as slot 0, for agreementChecked in slot 1.
                updateLiveDataRegistration(1, viewModelAgreementChecked);


                // read viewModel.agreementChecked.getValue()
                viewModelAgreementCheckedGetValueBoolean = ViewDataBinding.safeUnbox(viewModelAgreementChecked != null ? viewModelAgreementChecked.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Uses the same mask as the read block, so visibility is written exactly when it was
            // recomputed.
            this.contentLayout.setVisibility(viewModelHintViewVISIBILITYViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The library adapter skips setChecked when the box already has that state, which
            // stops the inverse listener's own write to agreementChecked from bouncing back into
            // another toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelAgreementCheckedGetValueBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 is set only by invalidateAll, so listeners are attached on a full refresh,
            // not on each model change; the null means no other checked-change callback is chained
            // ahead of agreementCheckedListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementCheckedListener);
            this.agreementTextView.setOnClickListener(this.agreementClickListener);
            this.submitTextView.setOnClickListener(this.submitClickListener);
        }
    }
    // Inverse binding of the agreement check box
    public InverseBindingListener agreementCheckedListener = new InverseBindingListener() {
        // Copies the check box state into viewModel.agreementChecked; nothing is written when the
        // model or its LiveData is null, so such toggles live only in the view.
        @Override
        public void onChange() {
            //        viewModel.agreementChecked.value
            boolean viewModelAgreementCheckedValue = agreementCheckBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agreementChecked != null
            boolean viewModelAgreementCheckedJavaLangObjectNull = false;
            // viewModel
            com.calvera.membership.ui.member.apply.MemberApplyVM viewModel = MemberApplyEditBindingImpl.this.viewModel;
            // viewModel.agreementChecked
            MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;



            // Despite its name this local is true when the model is present.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAgreementChecked = viewModel.agreementChecked;
                viewModelAgreementCheckedJavaLangObjectNull = (viewModelAgreementChecked) != (null);
                if (viewModelAgreementCheckedJavaLangObjectNull) {


                    // This write fires onCheckedLiveDataChanged and a rebind, which ends in
                    // setChecked with an unchanged value and so does nothing further.
                    viewModelAgreementChecked.setValue(((boolean) (viewModelAgreementCheckedValue)));
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each ClickListener in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler
                com.calvera.membership.ui.member.apply.MemberApplyVM.ApplyActionHandler clickHandler = MemberApplyEditBindingImpl.this.clickHandler;
                // A null handler makes the click a no-op.
                if (clickHandler != null) {
                    // The handler must be a MemberApplyFragment.ClickHandler; any other
                    // ApplyActionHandler fails here with ClassCastException. this$0 is used as
                    // given to reach the fragment.
                    MemberApplyFragment.ClickHandler handler = (MemberApplyFragment.ClickHandler) clickHandler;
                    // Passes the fragment's context, the current hint value read from the
                    // fragment's own viewModel rather than this binding's field, and a fixed text
                    // to AppUtils.openPage.
                    AppUtils.openPage(handler.this$0.getContext(),
                            ((MemberApplyVM) handler.this$0.viewModel).hint.getValue(),
                            "\u4f1a\u5458\u7533\u8bf7\u534f\u8bae");
                }
                break;
            }
            case 2: {
                // clickHandler
                com.calvera.membership.ui.member.apply.MemberApplyVM.ApplyActionHandler clickHandler = MemberApplyEditBindingImpl.this.clickHandler;
                if (clickHandler != null) {
                    MemberApplyFragment.ClickHandler handler = (MemberApplyFragment.ClickHandler) clickHandler;
                    MemberApplyFragment fragment = handler.this$0;
                    // Becomes true only when the whole chain below falls through to its last else.
                    boolean valid = false;
                    // the first required item that is still empty is reported
                    if (fragment.titleImage != null && fragment.titleImage.required.getValue() != null
                            && fragment.titleImage.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.titleImage.formValue)) {
                        // Rule for each item in the chain: it fails only when it exists, its
                        // required LiveData holds true and formValue is null or "". Example: name
                        // required true with formValue "" shows its toast and stops; with required
                        // false or null the empty name passes. Only the first failing item in this
                        // order is reported.
                        fragment.showToast("\u8bf7\u4e0a\u4f20\u5934\u50cf");
                    } else if (fragment.name != null && fragment.name.required.getValue() != null
                            && fragment.name.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.name.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u59d3\u540d");
                    } else if (fragment.gender != null && fragment.gender.required.getValue() != null
                            && fragment.gender.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.gender.formValue)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u6027\u522b");
                    } else if (fragment.mobile != null && fragment.mobile.required.getValue() != null
                            && fragment.mobile.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.mobile.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    } else if (fragment.nativePlace != null && fragment.nativePlace.required.getValue() != null
                            && fragment.nativePlace.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.nativePlace.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u7c4d\u8d2f");
                    } else if (fragment.nation != null && fragment.nation.required.getValue() != null
                            && fragment.nation.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.nation.formValue)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u6c11\u65cf");
                    } else if (fragment.birthday != null && fragment.birthday.required.getValue() != null
                            && fragment.birthday.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.birthday.formValue)) {
                        // birthday is checked on formValue like the rest, though the command later
                        // takes its data object.
                        fragment.showToast("\u8bf7\u9009\u62e9\u51fa\u751f\u65e5\u671f");
                    } else if (fragment.idNumber != null && fragment.idNumber.required.getValue() != null
                            && fragment.idNumber.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.idNumber.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7");
                    } else if (fragment.age != null && fragment.age.required.getValue() != null
                            && fragment.age.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.age.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u5e74\u9f84");
                    } else if (fragment.school != null && fragment.school.required.getValue() != null
                            && fragment.school.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.school.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u6bd5\u4e1a\u5b66\u6821");
                    } else if (fragment.education != null && fragment.education.required.getValue() != null
                            && fragment.education.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.education.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u6700\u9ad8\u5b66\u5386");
                    } else if (fragment.politicalId != null && fragment.politicalId.required.getValue() != null
                            && fragment.politicalId.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.politicalId.formValue)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u515a\u6d3e");
                    } else if (fragment.hospital != null && fragment.hospital.required.getValue() != null
                            && fragment.hospital.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.hospital.formValue)) {
                        // hospital is checked on formValue alone, yet both its display text and
                        // its formValue go into the command.
                        fragment.showToast("\u8bf7\u8f93\u5165\u5de5\u4f5c\u5355\u4f4d");
                    } else if (fragment.administrativeOffice != null && fragment.administrativeOffice.required.getValue() != null
                            && fragment.administrativeOffice.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.administrativeOffice.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u79d1\u5ba4");
                    } else if (fragment.workerType != null && fragment.workerType.required.getValue() != null
                            && fragment.workerType.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.workerType.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u804c\u4e1a");
                    } else if (fragment.title != null && fragment.title.required.getValue() != null
                            && fragment.title.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.title.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u804c\u79f0");
                    } else if (fragment.majorType != null && fragment.majorType.required.getValue() != null
                            && fragment.majorType.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.majorType.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u4e13\u4e1a\u7c7b\u522b");
                    } else if (fragment.branch != null && fragment.branch.required.getValue() != null
                            && fragment.branch.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.branch.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u52a0\u5165\u5230\u5b66\u4f1a");
                    } else if (fragment.icNumber != null && fragment.icNumber.required.getValue() != null
                            && fragment.icNumber.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.icNumber.formValue)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u5b66\u5206\u5361\u53f7");
                    } else if (fragment.paymentPeriod != null && fragment.paymentPeriod.required.getValue() != null
                            && fragment.paymentPeriod.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.paymentPeriod.formValue)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u7f34\u8d39\u5e74\u9650");
                    } else if (fragment.belongArea != null && fragment.belongArea.required.getValue() != null
                            && fragment.belongArea.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.belongArea.formValue)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u6240\u5c5e\u533a\u57df");
                    } else {
                        // Reached when no item failed, including items that are absent or not
                        // required.
                        valid = true;
                    }
                    if (valid) {
                        // Uses the fragment's viewModel cast to MemberApplyVM, not this binding's
                        // viewModel field.
                        MemberApplyVM applyViewModel = (MemberApplyVM) fragment.viewModel;
                        // Agreement is checked only after the form passes, so an empty required
                        // field is reported first; a null agreement value counts as not agreed.
                        if (applyViewModel.agreementChecked.getValue() != null
                                && applyViewModel.agreementChecked.getValue().booleanValue()) {
                            // Each setter gets null when the fragment item is absent, so the
                            // command carries nulls rather than the build failing.
                            CreateMedicalBranchApplyRecordCommand command = new CreateMedicalBranchApplyRecordCommand();
                            command.setTitileImageId(fragment.titleImage != null ? fragment.titleImage.formValue : null);
                            command.setName(fragment.name != null
                                    ? fragment.name.formValue : null);
                            command.setGender(fragment.gender != null ? fragment.gender.formValue : null);
                            command.setMobile(fragment.mobile != null
                                    ? fragment.mobile.formValue : null);
                            // nativePlace is checked on formValue but submitted from the current
                            // value of displayValue.
                            command.setNativePlace(fragment.nativePlace != null
                                    ? fragment.nativePlace.displayValue.getValue() : null);
                            command.setNation(fragment.nation != null ? fragment.nation.formValue : null);
                            // The data object must be a Date or null; any other type fails with
                            // ClassCastException.
                            command.setBirthday(fragment.birthday != null ? (Date) fragment.birthday.data : null);
                            command.setIdNumber(fragment.idNumber != null
                                    ? fragment.idNumber.formValue : null);
                            command.setAge(fragment.age != null ? fragment.age.formValue : null);
                            command.setSchool(fragment.school != null
                                    ? fragment.school.formValue : null);
                            command.setEducation(fragment.education != null ? fragment.education.formValue : null);
                            command.setIcNumber(fragment.icNumber != null
                                    ? fragment.icNumber.formValue : null);
                            command.setPoliticalId(fragment.politicalId != null ? fragment.politicalId.formValue : null);
                            // The unit name comes from displayValue and the unit id from formValue
                            // on the next line.
                            command.setUnitName(fragment.hospital != null ? fragment.hospital.displayValue.getValue() : null);
                            command.setUnitId(fragment.hospital != null ? fragment.hospital.formValue : null);
                            command.setAdministrativeOfficeName(fragment.administrativeOffice != null
                                    ? fragment.administrativeOffice.displayValue.getValue() : null);
                            // workerType, title and majorType send their display text, not
                            // formValue.
                            command.setWorkerType(fragment.workerType != null ? fragment.workerType.displayValue.getValue() : null);
                            command.setTitleName(fragment.title != null ? fragment.title.displayValue.getValue() : null);
                            command.setProfessionName(fragment.majorType != null ? fragment.majorType.displayValue.getValue() : null);
                            command.setPaymentPeriodId(fragment.paymentPeriod != null ? fragment.paymentPeriod.formValue : null);
                            command.setBelongAreaKey(fragment.belongArea != null ? fragment.belongArea.formValue : null);
                            // Only this call leaves the binding with the built command; what
                            // happens next is up to the model.
                            applyViewModel.submitApply(command);
                        } else {
                            // Shown when the form passed but the agreement is unchecked or null;
                            // nothing is submitted.
                            fragment.showToast("\u8bf7\u5148\u52fe\u9009\u7533\u8bf7\u534f\u8bae");
                        }
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.agreementChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.hint.getValue() == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.hint.getValue() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
