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

import app.core.base.utils.AppUtils;
import app.core.member.binding.callback.OnClickListenerImpl;

import com.calvera.membership.R;
import com.calvera.membership.data.model.command.CreateMedicalBranchApplyRecordCommand;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyVM;

import java.util.Date;

/**
 * Click listener ids 1 and 2 given to OnClickListenerImpl come back here through handleClick,
 * which routes the agreement text and the submit button.
 */
public class MemberApplyEditBindingImpl extends MemberApplyEditBinding implements OnClickListenerImpl.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 5 in the bindings array is the only view looked up by id; indexes 0 to 4 are the
        // tagged views bound below.
        sViewsWithIds.put(R.id.member_container_apply_first, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.CheckBox agreementCheckBox;
    @NonNull
    public final android.widget.TextView agreementTextView;
    @NonNull
    public final android.widget.TextView submitTextView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    @Nullable
    public final android.view.View.OnClickListener agreementClickListener;

    // dirty flags, see the flag mapping at the end of the class
    public long dirtyFlags = -1L;

    public MemberApplyEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, so the bindings array has indexes 0 to 5, and the constructor
        // below casts each index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MemberApplyEditBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is viewModel.hint and id 1 is
        // viewModel.agreementChecked, matching the updateLiveDataRegistration calls and
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[5]
                );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags leaves the views with no tag once they have been mapped.
        this.containerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.agreementCheckBox = (android.widget.CheckBox) bindings[2];
        this.agreementCheckBox.setTag(null);
        this.agreementTextView = (android.widget.TextView) bindings[3];
        this.agreementTextView.setTag(null);
        this.submitTextView = (android.widget.TextView) bindings[4];
        this.submitTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new OnClickListenerImpl(this, 2);
        this.agreementClickListener = new OnClickListenerImpl(this, 1);
        // The first pass needs flag 0x10 so that listeners are attached and both LiveData fields
        // are read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full pass, because every mask in executeBindings
                // (0x15, 0x16, 0x17) includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own flags decide whether work
            // is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 19 and 3 are the binding ids of viewModel and clickHandler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell that this layout does not use
        // that variable.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model dirties both LiveData paths, since 0x4 is part of both 0x15 and
            // 0x16.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.calvera.membership.ui.member.apply.MemberApplyVM.ApplyActionHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x8 is in none of the executeBindings masks, so setting a handler does not rebind
            // views; clicks read the field at click time.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration ids used in executeBindings: 0 for hint and 1 for
        // agreementChecked.
        switch (localFieldId) {
            case 0 :
                return onHintLiveDataChanged(fieldId);
            case 1 :
                return onCheckedLiveDataChanged(fieldId);
        }
        return false;
    }
    public final boolean onHintLiveDataChanged(int fieldId) {
        // LiveData changes arrive with fieldId 0, so any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckedLiveDataChanged(int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets them again and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelHintGetValue = null;
        int viewModelHintViewVISIBILITYViewGONE = 0;
        boolean viewModelAgreementCheckedGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint = null;
        com.calvera.membership.ui.member.apply.MemberApplyVM viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;

        // 0x17 is 0x10, 0x4, 0x2 and 0x1 combined: a full invalidation, a new view model, or
        // either LiveData changing.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 means a full invalidation, a new view model, or a change to hint.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                // Registering with a null LiveData, when there is no view model, drops the
                // observer of any earlier hint.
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
            // 0x16 means a full invalidation, a new view model, or a change to agreementChecked.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    viewModelAgreementChecked = viewModel.agreementChecked;
                }
                updateLiveDataRegistration(1, viewModelAgreementChecked);


                // read viewModel.agreementChecked.getValue()
                viewModelAgreementCheckedGetValueBoolean = ViewDataBinding.safeUnbox(viewModelAgreementChecked != null ? viewModelAgreementChecked.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.contentLayout.setVisibility(viewModelHintViewVISIBILITYViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The adapter skips the call when the box already has this state, which stops the
            // write-back in agreementCheckedListener from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelAgreementCheckedGetValueBoolean);
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementCheckedListener);
            this.agreementTextView.setOnClickListener(this.agreementClickListener);
            this.submitTextView.setOnClickListener(this.submitClickListener);
        }
    }
    // Inverse binding of the agreement check box
    public InverseBindingListener agreementCheckedListener = new InverseBindingListener() {
        // Copies the box state into viewModel.agreementChecked; with no view model or no LiveData
        // the change is not stored anywhere.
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



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAgreementChecked = viewModel.agreementChecked;
                viewModelAgreementCheckedJavaLangObjectNull = (viewModelAgreementChecked) != (null);
                if (viewModelAgreementCheckedJavaLangObjectNull) {


                    viewModelAgreementChecked.setValue(((boolean) (viewModelAgreementCheckedValue)));
                }
            }
        }
    };
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // sourceId 1 is the agreement text and 2 is the submit button, as set in the constructor.
        switch(sourceId) {
            case 1: {
                // clickHandler
                com.calvera.membership.ui.member.apply.MemberApplyVM.ApplyActionHandler clickHandler = MemberApplyEditBindingImpl.this.clickHandler;
                if (clickHandler != null) {
                    // Any ApplyActionHandler that is not a MemberApplyFragment.ClickHandler makes
                    // this cast throw ClassCastException.
                    MemberApplyFragment.ClickHandler handler = (MemberApplyFragment.ClickHandler) clickHandler;
                    // The hint is read from the fragment's view model at click time; a null value
                    // is passed through unchanged.
                    AppUtils.openPage(handler.this$0.getContext(),
                            ((MemberApplyVM) MemberApplyFragment.accessViewModel(handler.this$0)).hint.getValue(),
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
                    // Stays false until every required item has passed, so nothing is submitted
                    // after a toast.
                    boolean valid = false;
                    // the first required item that is still empty is reported
                    if (fragment.avatarItem != null && fragment.avatarItem.required.getValue() != null
                            && fragment.avatarItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.avatarItem.value)) {
                        // Checks run in form order and stop at the first failure, so only one
                        // message is shown per tap. An item that is null, or whose required value
                        // is null or false, is skipped.
                        fragment.showToast("\u8bf7\u4e0a\u4f20\u5934\u50cf");
                    } else if (fragment.nameItem != null && fragment.nameItem.required.getValue() != null
                            && fragment.nameItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.nameItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u59d3\u540d");
                    } else if (fragment.genderItem != null && fragment.genderItem.required.getValue() != null
                            && fragment.genderItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.genderItem.value)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u6027\u522b");
                    } else if (fragment.mobileItem != null && fragment.mobileItem.required.getValue() != null
                            && fragment.mobileItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.mobileItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    } else if (fragment.nativePlaceItem != null && fragment.nativePlaceItem.required.getValue() != null
                            && fragment.nativePlaceItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.nativePlaceItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u7c4d\u8d2f");
                    } else if (fragment.nationItem != null && fragment.nationItem.required.getValue() != null
                            && fragment.nationItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.nationItem.value)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u6c11\u65cf");
                    } else if (fragment.birthdayItem != null && fragment.birthdayItem.required.getValue() != null
                            && fragment.birthdayItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.birthdayItem.value)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u51fa\u751f\u65e5\u671f");
                    } else if (fragment.idNumberItem != null && fragment.idNumberItem.required.getValue() != null
                            && fragment.idNumberItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.idNumberItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7");
                    } else if (fragment.ageItem != null && fragment.ageItem.required.getValue() != null
                            && fragment.ageItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.ageItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u5e74\u9f84");
                    } else if (fragment.schoolItem != null && fragment.schoolItem.required.getValue() != null
                            && fragment.schoolItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.schoolItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u6bd5\u4e1a\u5b66\u6821");
                    } else if (fragment.educationItem != null && fragment.educationItem.required.getValue() != null
                            && fragment.educationItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.educationItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u6700\u9ad8\u5b66\u5386");
                    } else if (fragment.politicalItem != null && fragment.politicalItem.required.getValue() != null
                            && fragment.politicalItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.politicalItem.value)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u515a\u6d3e");
                    } else if (fragment.unitItem != null && fragment.unitItem.required.getValue() != null
                            && fragment.unitItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.unitItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u5de5\u4f5c\u5355\u4f4d");
                    } else if (fragment.officeItem != null && fragment.officeItem.required.getValue() != null
                            && fragment.officeItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.officeItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u79d1\u5ba4");
                    } else if (fragment.workerTypeItem != null && fragment.workerTypeItem.required.getValue() != null
                            && fragment.workerTypeItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.workerTypeItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u804c\u4e1a");
                    } else if (fragment.titleItem != null && fragment.titleItem.required.getValue() != null
                            && fragment.titleItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.titleItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u804c\u79f0");
                    } else if (fragment.professionItem != null && fragment.professionItem.required.getValue() != null
                            && fragment.professionItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.professionItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u4e13\u4e1a\u7c7b\u522b");
                    } else if (fragment.societyItem != null && fragment.societyItem.required.getValue() != null
                            && fragment.societyItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.societyItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u52a0\u5165\u5230\u5b66\u4f1a");
                    } else if (fragment.icNumberItem != null && fragment.icNumberItem.required.getValue() != null
                            && fragment.icNumberItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.icNumberItem.value)) {
                        fragment.showToast("\u8bf7\u8f93\u5165\u5b66\u5206\u5361\u53f7");
                    } else if (fragment.paymentPeriodItem != null && fragment.paymentPeriodItem.required.getValue() != null
                            && fragment.paymentPeriodItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.paymentPeriodItem.value)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u7f34\u8d39\u5e74\u9650");
                    } else if (fragment.areaItem != null && fragment.areaItem.required.getValue() != null
                            && fragment.areaItem.required.getValue().booleanValue()
                            && TextUtils.isEmpty(fragment.areaItem.value)) {
                        fragment.showToast("\u8bf7\u9009\u62e9\u6240\u5c5e\u533a\u57df");
                    } else {
                        // Reached only when every present required item has a non-empty value.
                        valid = true;
                    }
                    if (valid) {
                        // Reads the fragment's view model, not this binding's viewModel field, so
                        // both must be the same object for the check box state to be seen here.
                        MemberApplyVM applyViewModel = (MemberApplyVM) fragment.viewModel;
                        // A null agreement value counts as unchecked, and the agreement toast is
                        // shown instead of submitting.
                        if (applyViewModel.agreementChecked.getValue() != null
                                && applyViewModel.agreementChecked.getValue().booleanValue()) {
                            CreateMedicalBranchApplyRecordCommand command = new CreateMedicalBranchApplyRecordCommand();
                            // Items that are not present are sent as null; optional items may also
                            // be sent empty.
                            command.setTitileImageId(fragment.avatarItem != null ? fragment.avatarItem.value : null);
                            command.setName(MemberApplyFragment.accessNameItem(fragment) != null
                                    ? MemberApplyFragment.accessNameItem(fragment).value : null);
                            command.setGender(fragment.genderItem != null ? fragment.genderItem.value : null);
                            command.setMobile(MemberApplyFragment.accessMobileItem(fragment) != null
                                    ? MemberApplyFragment.accessMobileItem(fragment).value : null);
                            command.setNativePlace(MemberApplyFragment.accessNativePlaceItem(fragment) != null
                                    ? MemberApplyFragment.accessNativePlaceItem(fragment).text.getValue() : null);
                            command.setNation(fragment.nationItem != null ? fragment.nationItem.value : null);
                            // data must be a Date or null; any other type throws
                            // ClassCastException here.
                            command.setBirthday(fragment.birthdayItem != null ? (Date) fragment.birthdayItem.data : null);
                            command.setIdNumber(MemberApplyFragment.accessIdNumberItem(fragment) != null
                                    ? MemberApplyFragment.accessIdNumberItem(fragment).value : null);
                            command.setAge(fragment.ageItem != null ? fragment.ageItem.value : null);
                            command.setSchool(MemberApplyFragment.accessSchoolItem(fragment) != null
                                    ? MemberApplyFragment.accessSchoolItem(fragment).value : null);
                            command.setEducation(fragment.educationItem != null ? fragment.educationItem.value : null);
                            command.setIcNumber(MemberApplyFragment.accessIcNumberItem(fragment) != null
                                    ? MemberApplyFragment.accessIcNumberItem(fragment).value : null);
                            command.setPoliticalId(fragment.politicalItem != null ? fragment.politicalItem.value : null);
                            command.setUnitName(fragment.unitItem != null ? fragment.unitItem.text.getValue() : null);
                            command.setUnitId(fragment.unitItem != null ? fragment.unitItem.value : null);
                            command.setAdministrativeOfficeName(MemberApplyFragment.accessOfficeItem(fragment) != null
                                    ? MemberApplyFragment.accessOfficeItem(fragment).text.getValue() : null);
                            command.setWorkerType(fragment.workerTypeItem != null ? fragment.workerTypeItem.text.getValue() : null);
                            command.setTitleName(fragment.titleItem != null ? fragment.titleItem.text.getValue() : null);
                            command.setProfessionName(fragment.professionItem != null ? fragment.professionItem.text.getValue() : null);
                            command.setPaymentPeriodId(fragment.paymentPeriodItem != null ? fragment.paymentPeriodItem.value : null);
                            command.setBelongAreaKey(fragment.areaItem != null ? fragment.areaItem.value : null);
                            applyViewModel.submitApply(command);
                        } else {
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
