/*
 * Drives work-conference voting in Robolectric against a stub server whose getSystemTime route
 * answers an hour ahead of the device clock. setUp swaps that route and appends a deep copy of
 * conference wc1, with a fresh id and no votes, to the server data; tearDown puts the route back,
 * removes the copy and zeroes TimeUtil.serverTimeOffset. runningVote appends a ten-minute vote to
 * that copy, open routes a page for it, and options reads the voting fragment's option view
 * models. The single test must run its steps in order: log in, let the repository fetch server
 * time, cast a single-choice ballot, cast a multi-choice ballot, then read the results built from
 * both ballots.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.platform.conference.data.repository.ConferenceRepository;
import app.platform.core.util.TimeUtil;
import base.core.bind.mvvm.factory.ViewModelFactories;
import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultItemVM;
import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListFragment;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingFragment;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingItemVM;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingListVM;
import com.calvera.user.ui.common.LoginActivity;
import router.FragmentRequest;
import router.FragmentRouter;
import stubs.server.StubServer;

/** Work conferences: casting a vote against the server's clock, and the results. */
@RunWith(RobolectricTestRunner.class)
public class ConfWorkVotingTest {

    /** The server's clock runs an hour ahead of this device's. */
    private static final long AHEAD = 3_600_000L;

    private StubServer server;
    /**
     * The original getSystemTime route, kept so tearDown can restore it for other test classes
     * sharing the server.
     */
    private StubServer.Route systemTime;
    /**
     * The deep copy of wc1 that holds every vote this test creates; tearDown removes it from the
     * server list.
     */
    private JsonObject conference;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        systemTime = server.routes.get("common/getSystemTime");
        // Each call answers device time plus AHEAD, so the offset the app derives from it comes
        // out near one hour.
        server.routes.put("common/getSystemTime", (body, headers) -> new JsonPrimitive(System.currentTimeMillis() + AHEAD));
        // If no wc1 exists, conference stays null and setting its id below throws.
        for (JsonElement element : server.data.getAsJsonArray("workConferences")) {
            if ("wc1".equals(element.getAsJsonObject().get("id").getAsString())) {
                // Copying keeps the added votes out of the shared wc1 entry.
                conference = element.getAsJsonObject().deepCopy();
            }
        }
        // The nanoTime suffix gives each run its own conference id alongside the untouched wc1.
        conference.addProperty("id", "wc-vote-" + System.nanoTime());
        conference.add("votes", new JsonArray());
        server.data.getAsJsonArray("workConferences").add(conference);
    }

    @After
    public void tearDown() throws Exception {
        // server is null when startServer failed, so there is no route or data to restore.
        if (server != null) {
            server.routes.put("common/getSystemTime", systemTime);
            server.data.getAsJsonArray("workConferences").remove(conference);
        }
        // Clears the offset the app computed and the test shifts at 145, so the next test starts
        // with no offset.
        TimeUtil.serverTimeOffset = 0;
        Screens.reset();
    }

    /** A vote running on the server's clock for ten minutes, options A, B, ... */
    private JsonObject runningVote(String subjectName, String voteType, int max, String... options) {
        // Times are on the server's clock: with the device at 10:00, the vote begins at 11:00 and
        // ends at 11:10, matching what the app sees after applying its offset.
        long now = System.currentTimeMillis() + AHEAD;
        JsonObject subject = new JsonObject();
        subject.addProperty("subjectId", "s-" + System.nanoTime());
        subject.addProperty("subjectName", subjectName);
        subject.addProperty("voteType", voteType);
        subject.addProperty("maxChoicesCount", max);
        JsonArray subjectOptions = new JsonArray();
        for (String option : options) {
            JsonObject o = new JsonObject();
            // Names follow the option count so far: the first option is A, the second B, and so
            // on.
            o.addProperty("optionName", String.valueOf((char) ('A' + subjectOptions.size())));
            o.addProperty("optionValue", option);
            subjectOptions.add(o);
        }
        subject.add("subjectOptions", subjectOptions);
        JsonObject vote = new JsonObject();
        vote.addProperty("id", "v-" + System.nanoTime());
        vote.addProperty("voteName", subjectName);
        vote.addProperty("status", "voting");
        vote.addProperty("votingTimeSecond", 600);
        vote.addProperty("voteBeginDate", now);
        vote.addProperty("voteEndDate", now + 600_000L);
        JsonArray subjects = new JsonArray();
        subjects.add(subject);
        vote.add("subjects", subjects);
        vote.add("ballots", new JsonArray());
        // The vote lives inside the conference copy, so the app sees it on its next load; the
        // caller keeps the object to change its status later.
        conference.getAsJsonArray("votes").add(vote);
        return vote;
    }

    private FragmentActivity open(Class<?> page, boolean toolbar) {
        // Pages are routed by canonical class name and get the copy's id plus the toolbar flag as
        // extras.
        FragmentRequest request = FragmentRouter.build(page.getCanonicalName());
        request.extras.putString("workConferenceId", conference.get("id").getAsString());
        request.extras.putBoolean("isToolbarShow", toolbar);
        request.start(RuntimeEnvironment.getApplication());
        return (FragmentActivity) Screens.followStarted();
    }

    private static List<ConfWorkVotingItemVM> options(FragmentActivity screen) {
        // The voting page's first fragment is the voting fragment; its adapter data lists the
        // options in screen order.
        return ((ConfWorkVotingFragment) screen.getSupportFragmentManager().getFragments().get(0)).itemAdapter.getData();
    }

    @Test
    public void singleAndMultiChoiceUpToTheMaximumCountDownOnTheServersClockThenTheResults() {
        FragmentRouter.build("calvera://biz/user/login").start(RuntimeEnvironment.getApplication());
        LoginActivity login = (LoginActivity) Screens.followStarted();
        login.accountEdit.setText("member");
        login.passwordEdit.setText("123456");
        Screens.click("登录");
        // the work-conference repository, made as the screens before the vote make it, has asked the server's time
        ViewModelFactories.getInstance(RuntimeEnvironment.getApplication()).create("conferencework", ConferenceRepository.class)
                .create(ConfWorkVotingListVM.class);
        // Idling lets the time request finish, so the offset is set before any vote page renders
        // its countdown.
        Screens.idle();

        // single choice: a new choice replaces the old one; ten minutes left on the server's clock
        JsonObject single = runningVote("是否同意调整议程", "single_select", 1, "同意", "不同意", "弃权");
        FragmentActivity screen = open(ConfWorkVotingFragment.class, false);
        String texts = Screens.texts();
        assertTrue(texts, texts.contains("是否同意调整议程") && texts.contains("单选"));
        // The countdown must read 09:50 to 10:00, which allows up to ten seconds of test time; it
        // only matches if the hour-ahead offset was applied, otherwise about 70 minutes would
        // remain.
        assertTrue(texts, texts.matches("(?s).*剩余时间 00:(09:5\\d|10:00).*"));
        Screens.click("同意");
        Screens.click("不同意");
        // Tapping 不同意 after 同意 leaves only index 1 selected, so a single choice replaces the
        // earlier one.
        assertFalse(options(screen).get(0).selected.get());
        assertTrue(options(screen).get(1).selected.get());
        Screens.click("提交");
        assertNotNull(Screens.find("投票数据已提交!"));
        // leaving the page and coming back after the deadline keeps the submitted message
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        // While stopped, the app's clock moves 11 minutes ahead, one minute past the vote's
        // 10-minute end; restarting then renders the page after the deadline.
        TimeUtil.serverTimeOffset += 660_000L;
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        Screens.idle();
        // The shift is undone before asserting, so the later votes use the real offset again.
        TimeUtil.serverTimeOffset -= 660_000L;
        assertNotNull(Screens.texts(), Screens.find("投票数据已提交!"));

        // multi choice: nothing chosen is refused, and so is a third choice of at most two
        single.addProperty("status", "voted");
        runningVote("年度先进科室（最多选两项）", "multi_select", 2, "内科", "外科", "儿科", "急诊科");
        screen = open(ConfWorkVotingFragment.class, false);
        assertNotNull(Screens.find("多选，最多可选2项"));
        Screens.click("提交");
        // Submitting with nothing chosen is refused with a toast.
        assertEquals("投票后才能提交", ShadowToast.getTextOfLatestToast());
        Screens.click("内科");
        Screens.click("外科");
        Screens.click("儿科");
        // The third tap exceeds maxChoicesCount 2, so it is refused with a toast and 儿科 at index 2
        // stays unselected.
        assertEquals("最多可选2项", ShadowToast.getTextOfLatestToast());
        assertFalse(options(screen).get(2).selected.get());
        Screens.click("提交");
        assertNotNull(Screens.find("投票数据已提交!"));

        // the results: each subject with who may vote and who did, each option's votes
        screen = open(ConfWorkVoteResultListFragment.class, true);
        texts = Screens.texts();
        // Four members may vote and only this member's ballot exists, hence 4 and 1.
        assertTrue(texts, texts.contains("投票结果") && texts.contains("是否同意调整议程") && texts.contains("应投4人，已投1人"));
        List<ConfWorkVoteResultItemVM> results = ((ConfWorkVoteResultListFragment) screen.getSupportFragmentManager()
                .getFragments().get(0)).adapter.getData();
        // One result item per vote subject, and each vote has one subject.
        assertEquals(2, results.size());
        // Single vote: the ballot went to 不同意 (index 1), so 同意 (index 0) has none.
        assertEquals(1, results.get(0).innerItems.get(1).count.get());
        assertEquals(0, results.get(0).innerItems.get(0).count.get());
        // Multi vote: 内科 and 外科 got one vote each, and the refused 儿科 got none.
        assertEquals(1, results.get(1).innerItems.get(0).count.get());
        assertEquals(1, results.get(1).innerItems.get(1).count.get());
        assertEquals(0, results.get(1).innerItems.get(2).count.get());
        assertEquals(1, results.get(1).innerItems.get(0).currentTotalCount.get());
    }
}
