/*
 * Opens the major picker when its row is tapped.
 */
package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

/**
 * 专业: its picker.
 */
public class MajorTypeClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public MajorTypeClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        // The fragment's static helper shows the picker.
        MemberApplyFragment.showMajorTypePicker(fragment);
    }
}
