package com.calvera.membership.ui.member.apply;

import androidx.lifecycle.MutableLiveData;

/**
 * One row of the apply form: its label, whether the server requires and shows it, whether it is a
 * photo, what it shows (displayValue) and what is sent (formValue, and the chosen object in
 * data).
 */
public class MemberApplyItemVM {

    /** A tap on the row. */
    public interface ItemClickListener {
        void onItemClick(MemberApplyItemVM item);
    }

    public final MutableLiveData<String> label = new MutableLiveData<>();
    public final MutableLiveData<String> displayValue = new MutableLiveData<>();
    public final MutableLiveData<Boolean> required = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isImage = new MutableLiveData<>(false);
    public String formValue;
    public Object data;
}
