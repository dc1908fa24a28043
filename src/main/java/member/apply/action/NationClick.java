/*
 * A tap on the 民族 row hands only the fragment to MemberApplyFragment.showNationPicker; the tapped
 * row itself is not passed on.
 */
package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

/**
 * 民族: its picker.
 */
public class NationClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public NationClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        MemberApplyFragment.showNationPicker(fragment);
    }
}
