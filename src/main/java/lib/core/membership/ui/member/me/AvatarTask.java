package lib.core.membership.ui.member.me;

import android.view.ViewGroup;

import com.calvera.membership.databinding.MemberFragmentMeBinding;
import com.calvera.membership.ui.member.me.MemberMeFragment;

/**
 * Once the card's header is laid out: the avatar is a square a quarter of the header wide.
 */
public class AvatarTask implements Runnable {
    public final MemberMeFragment fragment;

    public AvatarTask(MemberMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MemberFragmentMeBinding binding = (MemberFragmentMeBinding) fragment.binding;
        if (binding == null || binding.layoutHeader.getWidth() == 0) {
            return;
        }
        ViewGroup.LayoutParams params = binding.ivAvatar.getLayoutParams();
        params.width = params.height = binding.layoutHeader.getWidth() / 4;
        binding.ivAvatar.setLayoutParams(params);
    }
}
