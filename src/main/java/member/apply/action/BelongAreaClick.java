/*
 * Opens the belong-area picker when its row is tapped.
 */
package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

/**
 * 所属区域: its picker.
 */
public class BelongAreaClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public BelongAreaClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        // The fragment's static helper builds and shows the picker.
        MemberApplyFragment.showBelongAreaPicker(fragment);
    }
}
