/*
 * A tap on the 职称 row calls MemberApplyFragment.showTitlePicker with the fragment; the tapped row
 * itself is not passed on.
 */
package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

/**
 * 职称: its picker.
 */
public class TitleClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public TitleClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        MemberApplyFragment.showTitlePicker(fragment);
    }
}
