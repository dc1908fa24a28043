package member.apply.action;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

import router.FragmentRouter;

/**
 * 生源地: the area chooser, whose choice comes back as "city_data" and "PROVINCE_KEY" (request 44).
 */
public class NativePlaceClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public NativePlaceClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        FragmentRouter.build("calvera://biz/user/location/select/area").requestCode(44).startForResult(fragment);
    }
}
