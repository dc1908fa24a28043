package com.calvera.membership.ui.main;

import androidx.lifecycle.MutableLiveData;

import com.calvera.membership.data.model.entity.MemberEntry;

/**
 * One cell of the member home grid: the entry's name and icon.
 */
public class MemberMainItemVM {
    public final MemberEntry entry;
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> iconUrl = new MutableLiveData<>();

    public MemberMainItemVM(MemberEntry entry) {
        this.entry = entry;
        name.setValue(entry.name);
        iconUrl.setValue(entry.icon == null ? null : entry.icon.getDefaultImage());
    }
}
