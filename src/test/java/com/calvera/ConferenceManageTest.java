/*
 * Tests the academic conference management screens in Robolectric against a fresh stub server,
 * logged in as doctor. The room list is reached from the detail's live screen; on-site pay and
 * registration records are started directly through open, which routes by class name with
 * conference_id conf-1. countTexts and countPaid count matches in the screen text and in the pay
 * adapter, so the assertions check counts rather than single views.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.calvera.baseresource.common.html.HtmlActivity;
import com.calvera.conference.ui.ConfLiveVideoActivity;
import com.calvera.conference.ui.ConferenceDetailActivity;
import com.calvera.conference.ui.ConferenceManagerRegistrationRecordActivity;
import com.calvera.conference.ui.ConferenceScenePayManagementActivity;
import com.calvera.conference.ui.fragement.ConferenceManagerRegisterAuditStatusFragment;
import router.FragmentRequest;
import router.FragmentRouter;
import stubs.server.StubServer;

/**
 * Academic conference management: the rooms of the live screen,
 * on-site pay and the proxy-registration records (the last two reached by class name).
 */
@RunWith(RobolectricTestRunner.class)
public class ConferenceManageTest {

    @Before
    public void setUp() throws Exception {
        // Stops any server left by another test class before starting a new one.
        StubServer.stop();
        Screens.startServer();
        Screens.login("doctor");
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    private static void open(Class<?> screen) {
        // Routes by binary class name and passes the conference the manage screens load.
        FragmentRequest request = FragmentRouter.build(screen.getName());
        request.extras.putString("conference_id", "conf-1");
        request.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void roomListOpensARoom() {
        ConferenceDetailActivity detail = ConferenceDetailTest.openDetail("2026年江苏省心血管病学术年会");
        Screens.click("确定");
        // The doctor manages conf-1, so the detail shows the live icon; 确定 first closes the
        // refund-remark dialog.
        detail.liveIcon.performClick();
        ConfLiveVideoActivity live = (ConfLiveVideoActivity) Screens.followStarted();
        Screens.click("知道了");
        // The room list is selected by the index of its fragment in the pager, not a fixed
        // position.
        live.viewPager.setCurrentItem(live.fragments.indexOf(live.roomListFragment));
        Screens.idle();
        Screens.click("学会成果展厅");
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), web.getComponent().getClassName());
        // A room with a link opens the in-app web screen with the link in its uri extra.
        assertEquals("http://127.0.0.1:18080/pages/guide.html", web.getStringExtra("uri"));

        Screens.click("心血管介入新技术展厅");
        // This room opens its own screen, where both the title bar and the page content show its
        // name.
        Screens.followStarted();
        // the room's title goes to the title bar, its content into the page
        assertEquals(2, countTexts("心血管介入新技术展厅"));
    }

    /** How many views on screen show the text. */
    private static int countTexts(String text) {
        // Each view's text appears quoted in Screens.texts, so splitting on the quoted text gives
        // one more piece than matches; limit -1 keeps trailing empty pieces, so a match at the
        // very end still counts. For example, three pieces mean two views.
        return Screens.texts().split(java.util.regex.Pattern.quote("\"" + text + "\""), -1).length - 1;
    }

    @Test
    public void scenePayListsFiltersRefusesAnEmptyChoiceAndPaysTheChecked() {
        open(ConferenceScenePayManagementActivity.class);
        ConferenceScenePayManagementActivity pay = (ConferenceScenePayManagementActivity) Screens.followStarted();
        assertNotNull(Screens.find("赵敏 13900000011"));
        // The seeded list starts with one payer already paid.
        assertEquals(1, countPaid(pay, "已缴费"));

        pay.binding.searchInput.setText("钱");
        Screens.click("搜索");
        assertNotNull(Screens.find("钱伟 13900000012"));
        assertNull(Screens.find("赵敏 13900000011"));
        // The clear button empties the search box and restores the full list.
        Screens.click("×");
        assertEquals("", pay.binding.searchInput.getText().toString());
        assertNotNull(Screens.find("赵敏 13900000011"));

        Screens.click("缴费");
        // Paying with no rows checked is refused with a toast.
        assertEquals("请至少选择一条数据", ShadowToast.getTextOfLatestToast());

        // a payer's invoice
        Screens.click("发票");
        assertNotNull(Screens.find("12320100466001234X"));
        // The invoice dialog must be dismissed before the rows beneath it can be tapped.
        pay.billDialog.dismiss();

        Screens.click("赵敏 13900000011");
        Screens.click("孙丽 13900000013");
        assertNotNull(Screens.find("已选2人"));
        Screens.click("缴费");
        // Paying the two checked rows turns 1 paid into 3, leaving 1 unpaid of 4 rows.
        assertEquals(1, countPaid(pay, "未缴费"));
        assertEquals(3, countPaid(pay, "已缴费"));
    }

    private static int countPaid(ConferenceScenePayManagementActivity pay, String state) {
        int count = 0;
        for (com.calvera.conference.ui.vm.ActivityScenePayManagementItemVM item : pay.adapter.getData()) {
            // A row whose payStatus value is null counts as neither state.
            count += state.equals(item.payStatus.getValue()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void registrationRecordsListTheProxySignUpsByStatus() {
        open(ConferenceManagerRegistrationRecordActivity.class);
        ConferenceManagerRegistrationRecordActivity records = (ConferenceManagerRegistrationRecordActivity) Screens.followStarted();
        // The first tab holds the records waiting for review, with one child row.
        ConferenceManagerRegisterAuditStatusFragment waiting = (ConferenceManagerRegisterAuditStatusFragment) records.fragments.get(0);
        assertEquals(1, waiting.container.getChildCount());
        assertEquals("吴芳", ((TextView) waiting.container.getChildAt(0).findViewById(com.calvera.conference.R.id.conf_expert_name)).getText().toString());
        assertNotNull(Screens.find("郑涛"));
    }
}
