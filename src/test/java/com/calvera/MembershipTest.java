/*
 * Checks three membership screens, each opened by passing a fragment's canonical name to
 * FragmentRouter, which starts a ContainerActivity hosting that fragment. Each test logs in as the
 * member account against a freshly started server. It then follows taps into an HtmlActivity or a
 * member's detail. It checks either the URL the web view last loaded or the fragment named in the
 * started intent. Row counts are read from the adapter of the container's first fragment.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.baseresource.common.html.HtmlActivity;
import com.calvera.membership.ui.committee.certificates.CertificateListFragment;
import com.calvera.membership.ui.member.detail.MemberDetailFragment;
import com.calvera.membership.ui.member.list.MemberListFragment;
import com.calvera.membership.ui.member.regulations.MemberRegulationListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.FragmentRequest;
import router.FragmentRouter;
import stubs.server.StubServer;

/**
 * Membership: the regulations list and a rule's page; a branch's members and a member's page; the
 * user's committee certificates.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    @Test
    public void regulationsListAndARuleOpensItsPage() {
        Screens.login("member");
        FragmentRouter.build(MemberRegulationListFragment.class.getCanonicalName())
                .start(RuntimeEnvironment.getApplication());
        ContainerActivity container = (ContainerActivity) Screens.followStarted();
        assertNotNull(container);
        assertNotNull(Screens.find("章程制度"));
        assertNotNull(Screens.find("会员管理办法"));

        Screens.click("学会章程");
        HtmlActivity page = (HtmlActivity) Screens.followStarted();
        assertEquals("详情", page.getIntent().getStringExtra("title"));
        assertEquals("http://127.0.0.1:18080/pages/guide.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void branchMembersListAndAMemberOpensItsPage() {
        Screens.login("member");
        FragmentRequest request = FragmentRouter.build(MemberListFragment.class.getCanonicalName());
        // title and branch_id reach MemberListFragment through the request's extras bundle; br-1
        // selects the branch whose two rows the adapter must hold.
        request.extras.putString("title", "护理分会");
        request.extras.putString("branch_id", "br-1");
        request.start(RuntimeEnvironment.getApplication());
        ContainerActivity container = (ContainerActivity) Screens.followStarted();
        // The list fragment is the container's first fragment; with exactly two rows in its
        // adapter, 孙强 must not be on screen.
        MemberListFragment list = (MemberListFragment) container.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, list.adapter.getItemCount());
        assertNotNull(Screens.find("护理分会"));
        assertNotNull(Screens.find("市中医院"));
        assertNull(Screens.find("孙强"));

        // a member whose particulars are closed opens nothing
        Screens.click("赵敏");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.click("王丽");
        ContainerActivity page = (ContainerActivity) Screens.followStarted();
        // 王丽's row does start a screen: a container hosting MemberDetailFragment, whose page shows
        // HL0001 and 护理部.
        assertEquals(MemberDetailFragment.class.getName(), page.getIntent().getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
        assertNotNull(Screens.find("HL0001"));
        assertNotNull(Screens.find("护理部"));
    }

    @Test
    public void myCertificatesListWhileTheMembershipIsValid() {
        Screens.login("member");
        FragmentRouter.build(CertificateListFragment.class.getCanonicalName())
                .start(RuntimeEnvironment.getApplication());
        ContainerActivity container = (ContainerActivity) Screens.followStarted();
        CertificateListFragment list = (CertificateListFragment) container.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(Screens.find("我的证书"));
        // Two certificates are listed; the one tapped below opens an HtmlActivity whose URL ends
        // in certificate-cc-1.html.
        assertEquals(2, list.adapter.getItemCount());
        assertNotNull(Screens.find("护理质量专委会委员证书"));

        Screens.click("护理专委会委员证书");
        HtmlActivity page = (HtmlActivity) Screens.followStarted();
        assertEquals("http://127.0.0.1:18080/pages/certificate-cc-1.html", shadowOf(page.webView).getLastLoadedUrl());
    }
}
