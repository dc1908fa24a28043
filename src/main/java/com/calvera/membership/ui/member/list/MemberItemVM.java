package com.calvera.membership.ui.member.list;

import androidx.lifecycle.MutableLiveData;

import com.calvera.membership.data.model.entity.BranchMember;

/**
 * One row of the member list: the member's name, unit and branch.
 */
public class MemberItemVM {

    public final BranchMember member;
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> unitName = new MutableLiveData<>();
    public final MutableLiveData<String> branchName = new MutableLiveData<>();

    public MemberItemVM(BranchMember member) {
        this.member = member;
        if (member.getSecondMember() != null) {
            name.setValue(member.getSecondMember().getName());
            unitName.setValue(member.getSecondMember().getUnitName());
        }
        if (member.getMemberBranch() != null) {
            branchName.setValue(member.getMemberBranch().getName());
        }
    }

    /** Only a member whose particulars may be seen opens a detail page. */
    public boolean isClickable() {
        return member.isParticularsCheck();
    }

    public BranchMember getMember() {
        return member;
    }

    public interface ItemListener {
        void onItemClick(MemberItemVM vm);
    }
}
