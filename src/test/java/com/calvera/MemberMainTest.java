/*
 * Reaches the member home from the start screen as a user would, through openMemberHome, and
 * checks what it shows and where its entries lead for different accounts and server records. The
 * server starts fresh for each test and may be seeded with an apply record before login. The tests
 * cover a doctor not yet a member, a doctor with an application waiting, a logged-out user, the
 * member account that is not a medical worker, and a doctor choosing a committee.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.membership.ui.main.MemberMainActivity;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.status.ApplyStatusFragment;
import com.calvera.membership.ui.specialcommittee.chose.SpacialCommiteeChoseFragment;
import com.calvera.user.ui.common.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * 会员 from the home screen: the member home's banner and grid, and the gates of its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberMainTest {

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        Screens.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    /**
     * Shared path from StartActivity: agree on the first screen, follow to home, tap 会员, and
     * return whatever Activity that tap started; any login must happen before this call, since a
     * logged-out start finishes the member home.
     */
    static Activity openMemberHome() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.idle();
        Screens.click("同意");
        Screens.followStarted();
        Screens.click("会员");
        return Screens.followStarted();
    }

    @Test
    public void aNonMemberSeesBannerAndGridAndAnEntryAsksToJoin() {
        Screens.login("doctor");
        MemberMainActivity home = (MemberMainActivity) openMemberHome();
        assertEquals("会员", home.getToolbarVM().title.get());
        // Two banner items and five grid entries are what this server's seeded data yields for the
        // member home.
        assertEquals(2, home.headBinding.bannerView.items.size());
        assertEquals(5, home.entryAdapter.getItemCount());

        Screens.click("会员名录");
        assertNotNull(Screens.find("您还不是会员，是否申请加入？"));
        Screens.click("立即申请");
        assertEquals(MemberApplyFragment.class.getName(),
                Screens.followStarted().getIntent().getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
    }

    @Test
    public void anApplicantWhoMayNotApplyAgainSeesTheApplication() throws Exception {
        // An application record in wait status for doctor, added to the server's data before login
        // so that the home treats doctor as an applicant.
        JsonObject record = new JsonObject();
        record.addProperty("account", "doctor");
        record.addProperty("status", "wait");
        record.addProperty("statusDescribe", "审核中");
        Screens.startServer().data.getAsJsonArray("applyRecords").add(record);
        Screens.login("doctor");
        openMemberHome();
        Screens.click("会员名录");
        // 会员名录 now opens the application status instead of the join prompt a non-member sees.
        assertEquals(ApplyStatusFragment.class.getName(),
                Screens.followStarted().getIntent().getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
        assertNotNull(Screens.find("审核中"));
    }

    @Test
    public void loggedOutTheEntryGoesToLogin() {
        Activity home = openMemberHome();
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class, Screens.followStarted().getClass());
    }

    @Test
    public void theCommitteeEntryWantsAMedicalWorker() {
        Screens.login("member");
        openMemberHome();
        // The member account gets a prompt here rather than a new screen.
        Screens.click("专委会");
        assertNotNull(Screens.find("您还不是医务人员，请先认证医务人员"));
    }

    @Test
    public void aMedicalWorkerOutsideAMemberUnitChoosesACommittee() {
        Screens.login("doctor");
        openMemberHome();
        Screens.click("专委会");
        Activity choice = Screens.followStarted();
        assertEquals(SpacialCommiteeChoseFragment.class.getName(), choice.getIntent().getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
        assertNotNull(Screens.find("请选择要加入的专委会"));
        // Choosing a committee returns at once, so the choice screen finishing is the sign the
        // pick was taken.
        Screens.click("急诊护理专委会");
        assertTrue(choice.isFinishing());
    }
}
