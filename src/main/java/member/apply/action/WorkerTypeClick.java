/*
 * A tap on the 职业 row calls MemberApplyFragment.showProfessionPicker with the fragment; the tapped
 * row itself is not passed on.
 */
package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

/**
 * 职业: its picker.
 */
public class WorkerTypeClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public WorkerTypeClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        MemberApplyFragment.showProfessionPicker(fragment);
    }
}
