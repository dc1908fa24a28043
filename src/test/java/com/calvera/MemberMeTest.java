/*
 * Drives the member card end to end on Robolectric against a server started fresh in setUp. The
 * test logs in, opens the card from the member home and checks its fields. It renews through the
 * pay screen and hands that screen's result back to the card by hand. It then follows the
 * certificates link. setUp and tearDown both stop the server, so no test starts with one left
 * running by another.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.cmpt.pay.ui.NativePayActivity;
import com.calvera.membership.ui.committee.certificates.CertificateListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * 我的会员: the member's card, its renewal through the pay screen (which comes back unpaid) and
 * the link to the member's certificates.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberMeTest {

    @Before
    public void setUp() throws Exception {
        // Stops any server left from a previous test before Screens starts a new one and the
        // returned instance is used.
        StubServer.stop();
        Screens.startServer();
        // Grants both storage permissions up front, so any permission check on the screens opened
        // here passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    @Test
    public void theCardShowsTheMemberAndARenewalComesBackUnpaid() {
        Screens.login("member");
        MemberMainTest.openMemberHome();
        Screens.click("我的会员");
        ContainerActivity card = (ContainerActivity) Screens.followStarted();
        // Each expected field is also the assertion message, so a failure names the text that was
        // not found.
        for (String text : new String[]{"护理分会电子会员证", "HL0001", "王丽", "女", "中共党员", "2026-12-31"}) {
            assertNotNull(text, Screens.find(text));
        }

        Screens.click("续费");
        Screens.click("一年 200元");
        NativePayActivity pay = (NativePayActivity) Screens.followStarted();
        assertNotNull(Screens.find("¥200.00"));
        Screens.click("立即支付");
        // Tapping 立即支付 ends the pay screen unpaid, but Robolectric does not deliver its result, so
        // the next line passes the request intent, result code and data to the card activity
        // itself.
        assertTrue(pay.isFinishing());
        shadowOf(card).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Lets the card handle the delivered result before the toast is read.
        Screens.idle();
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());

        Screens.click("我的证书");
        // The certificates link is checked by the fragment class name the started
        // ContainerActivity receives in EXTRA_FRAGMENT, not by what the list shows.
        assertEquals(CertificateListFragment.class.getName(),
                Screens.followStarted().getIntent().getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
    }
}
