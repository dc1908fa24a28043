/*
 * A tap on the photo row starts the image chooser route through FragmentRouter for a result, with
 * request code 11, so the answer comes back to this fragment.
 */
package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

import router.FragmentRouter;

/**
 * 申请人近期照片: the image chooser, whose paths come back as "select_result" (request 11).
 */
public class TitleImageClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public TitleImageClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        FragmentRouter.build("calvera://biz/base/image/select").requestCode(11).startForResult(fragment);
    }
}
