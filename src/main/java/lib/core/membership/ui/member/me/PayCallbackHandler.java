/*
 * Opens the member's certificate list from the member page's title bar action.
 */
package lib.core.membership.ui.member.me;

import shared.common.ui.widget.toolbar.action.ClickAction;

import com.calvera.membership.ui.committee.certificates.CertificateListFragment;
import com.calvera.membership.ui.member.me.MemberMeFragment;

import router.FragmentRouter;

/**
 * 我的证书 in the member page's title bar: the member's certificates.
 */
public class PayCallbackHandler extends ClickAction {
    public final MemberMeFragment fragment;

    public PayCallbackHandler(MemberMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // The route key is the certificate list fragment's canonical class name, opened with the
        // fragment's context.
        FragmentRouter.build(CertificateListFragment.class.getCanonicalName()).navigate(fragment.getContext());
    }
}
