/*
 * Opens the organization search for the work-unit row and expects the choice back as a result.
 */
package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

import router.FragmentRouter;

/**
 * 工作单位: the organization search, whose choice comes back as "hospital_data" (request 22).
 */
public class HospitalClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public HospitalClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        // Request code 22 is what tells this result apart from the form's other chooser results.
        FragmentRouter.build("calvera://biz/user/organization/search/apply").requestCode(22).startForResult(fragment);
    }
}
