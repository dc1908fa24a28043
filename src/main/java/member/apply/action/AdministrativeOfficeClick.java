/*
 * Opens the office chooser from the administrative office row and expects the choice back as a
 * result.
 */
package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

import router.FragmentRouter;

/**
 * 行政科室: the office chooser, whose choice comes back as "office_child" and "office_parent" (request 33).
 */
public class AdministrativeOfficeClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public AdministrativeOfficeClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        // Request code 33 is what tells this result apart from the form's other chooser results.
        FragmentRouter.build("calvera://biz/user/hospital/office").requestCode(33).startForResult(fragment);
    }
}
