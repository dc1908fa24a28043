package com.calvera.membership.ui.member.regulations;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calvera.membership.data.model.entity.MemberRegulationRule;

/**
 * One row of the regulations list: the rule's id, name and page url.
 */
public class MemberRegulationItemVM {

    public final MutableLiveData<String> id = new MutableLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> url = new MutableLiveData<>();

    public MemberRegulationItemVM(MemberRegulationRule rule) {
        id.setValue(rule.getId());
        name.setValue(rule.getName());
        url.setValue(rule.getUrl());
    }

    /** A row of a page carries no url: its page comes with the rule's detail. */
    public boolean needFetchDetail() {
        return TextUtils.isEmpty(url.getValue());
    }

    public interface OnRegulationClickListener {
        void onRegulationClick(MemberRegulationItemVM vm);
    }
}
