/*
 * Exercises the Dorlanor screens against a stub server. It covers the home entry, the date and
 * type filters, joining an item, the header's link action, the detail and its video, keyword
 * results and the personal info editor. setUp starts a fresh stub server and tearDown resets the
 * screens and stops it, so a join or a saved name does not carry over between tests. openList logs
 * in as "doctor" before routing to the list, so most tests see that account's joins and info.
 * Expected titles and texts come from the stub server's data for each date and type.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import com.calvera.dorlanor.activity.DorlanorDetailActivity;
import com.calvera.dorlanor.activity.DorlanorListActivity;
import com.calvera.dorlanor.activity.DorlanorListResultActivity;
import com.calvera.dorlanor.activity.DorlanorPlayActivity;
import com.calvera.dorlanor.activity.PersonalInfoEditActivity;
import router.FragmentRouter;
import stubs.server.StubServer;

/**
 * Dorlanor: the list from its home entry with the year, its date and type filters, a join and the
 * status, a date's link, the detail and its video, the keyword results, and the personal info.
 */
@RunWith(RobolectricTestRunner.class)
public class DorlanorTest {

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

    /**
     * Logs in before routing, so the list loads with the account; returns the started list
     * activity for tests that inspect its adapter.
     */
    private static DorlanorListActivity openList() {
        Screens.login("doctor");
        FragmentRouter.build("calvera://biz/dorlanor/list").start(RuntimeEnvironment.getApplication());
        return (DorlanorListActivity) Screens.followStarted();
    }

    /**
     * Runs on a 360 by 640 dp xhdpi screen configuration.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homeEntryOpensTheListOfTheFirstDateWithTheServersYear() {
        // Storage permissions are granted before the start screen launches.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.login("doctor");
        // The app's start screen is built and set up directly rather than through the router.
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.idle();
        Screens.click("同意");
        // Moves to the screen started after accepting the prompt; the entry click below happens
        // there.
        Screens.followStarted();
        Screens.click("Dorlanor");
        assertEquals(DorlanorListActivity.class, Screens.followStarted().getClass());
        // The year label is computed from today's date, so the expected text changes with the
        // clock.
        assertNotNull(Screens.find(LocalDate.now().getYear() + "年"));
        assertNotNull(Screens.find("2026-05-01"));
        assertNotNull(Screens.find("高血压防治讲座"));
        assertNotNull(Screens.find("急救技能培训"));
        // An item of a later date is missing because the list opens on the first date only.
        assertNull(Screens.find("糖尿病健康讲座"));
        // Nothing is joined yet on a fresh server, so the joined notice is absent.
        assertNull(Screens.find("您已报名"));
    }

    @Test
    public void theDateAndTheTypeFilterTheList() {
        openList();
        // Clicking the shown date opens the date choice, and the next click picks another date.
        Screens.click("2026-05-01");
        Screens.click("2026-05-02");
        assertNotNull(Screens.find("糖尿病健康讲座"));
        assertNotNull(Screens.find("老年人健康义诊"));
        assertNull(Screens.find("高血压防治讲座"));

        Screens.click("类型");
        // The type filter applies on top of the chosen date, so only that date's free clinic
        // remains.
        Screens.click("义诊");
        assertNotNull(Screens.find("老年人健康义诊"));
        assertNull(Screens.find("糖尿病健康讲座"));
    }

    @Test
    public void joinMarksTheItemAndTheStatusShows() {
        DorlanorListActivity list = openList();
        // The list is narrowed to one type before the join click.
        Screens.click("讲座");
        Screens.click("报名");
        assertNotNull(Screens.find("已报名"));
        assertNotNull(Screens.find("您已报名"));
        // Joining keeps the list open.
        assertFalse(list.isFinishing());

        // the server keeps it: the list again shows it joined
        Screens.click("全部");
        // After switching back to all types, exactly one reloaded row is flagged joined, which
        // holds only if the server kept the join.
        assertEquals(1, list.adapter.getData().stream().filter(row -> row.joined.get()).count());
    }

    @Test
    public void theHeaderOpensTheChosenDatesLinkAndADateWithoutOneIsRefused() {
        openList();
        Screens.click("更多");
        Screens.click("打开链接");
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // launches after this point.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link is built from the chosen date.
        assertEquals("http://127.0.0.1:18080/pages/dorlanor/2026-05-01.html", view.getDataString());

        Screens.click("2026-05-01");
        Screens.click("2026-05-03");
        Screens.click("更多");
        Screens.click("打开链接");
        // A date with no link launches nothing and shows a toast naming that date.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("该日期没有链接: 2026-05-03", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailCancelLeavesTheItemAndWatchPlaysItsVideo() {
        openList();
        Screens.click("急救技能培训");
        DorlanorDetailActivity detail = (DorlanorDetailActivity) Screens.followStarted();
        Screens.click("报名");
        Screens.click("取消");
        // Cancelling closes the confirmation and sends no join, so the detail's info stays
        // unjoined.
        assertNull(Screens.find("确定报名？"));
        assertFalse(detail.info.joined);

        Screens.click("观看");
        DorlanorPlayActivity play = (DorlanorPlayActivity) Screens.followStarted();
        // The player receives the item's video address and starts playing it at once.
        assertEquals("http://127.0.0.1:18080/video/first-aid.mp4", play.playerView.url);
        assertTrue(play.playerView.isPlaying());
    }

    @Test
    public void keywordResultsJoinAnItem() {
        Screens.login("doctor");
        // The results screen is built straight from an intent carrying the keyword extra,
        // bypassing the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DorlanorListResultActivity.class);
        intent.putExtra("keyword", "义诊");
        DorlanorListResultActivity results = Robolectric.buildActivity(DorlanorListResultActivity.class, intent).setup().get();
        Screens.idle();
        assertNotNull(Screens.find("社区义诊"));
        assertNotNull(Screens.find("老年人健康义诊"));
        // Exactly two items match the keyword.
        assertEquals(2, results.adapter.getItemCount());

        Screens.click("报名");
        assertNotNull(Screens.find("已报名"));
        // The join click hit the first result, and that row now reads joined.
        assertTrue(results.adapter.getData().get(0).joined.get());
    }

    @Test
    public void personalInfoSavesANameAndPhoneAndTheServerRefusesAnEmptyName() {
        openList();
        Screens.click("更多");
        Screens.click("个人信息");
        PersonalInfoEditActivity edit = (PersonalInfoEditActivity) Screens.followStarted();
        assertNotNull(Screens.find("13800000001"));

        // Clicking the current name opens its edit dialog; input() finds that dialog's field.
        Screens.click("李医生");
        input().setText("");
        Screens.click("确定");
        Screens.click("保存");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the editor open so the name can be corrected.
        assertFalse(edit.isFinishing());

        Screens.click("姓名");
        input().setText("张三");
        Screens.click("确定");
        Screens.click("13800000001");
        input().setText("13900000009");
        Screens.click("确定");
        Screens.click("保存");
        assertTrue(edit.isFinishing());
        // A successful save finishes the editor with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // the saved info comes back on the next visit
        Screens.click("更多");
        Screens.click("个人信息");
        PersonalInfoEditActivity again = (PersonalInfoEditActivity) Screens.followStarted();
        // The reopened editor's view model holds the saved name and phone, so they came back from
        // the server.
        assertEquals("张三", again.viewModel.name.get());
        assertEquals("13900000009", again.viewModel.phone.get());
    }

    /** The text field of the dialog on top. */
    private static EditText input() {
        // The last window is the one on top; with no windows the get call throws.
        List<View> windows = Screens.windows();
        return input(windows.get(windows.size() - 1));
    }

    /**
     * Depth-first, the view itself first; returns the first EditText found or null.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
