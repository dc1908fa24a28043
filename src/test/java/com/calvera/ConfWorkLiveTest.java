/*
 * Opens the live screen for a copy of the seeded conference "wc1" that carries a stream url and a
 * replay url. It checks which url the player receives for each live status, and also checks the
 * vote tabs and the vote bottom sheet. The copy gets fresh ids so it does not collide with the
 * seed. setUp adds it to the server's data and tearDown removes it. openLive edits its status in
 * place before each launch, so the server answers with that status.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.platform.conference.callback.DismissCallbackHolder;
import com.calvera.baselibrary.view.player.SimplePlayerView;
import com.calvera.conferencework.databinding.ActivityBottomDialogBindingImpl;
import com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogActiivity;
import com.calvera.conferencework.ui.live.ConfWorkLiveActivity;
import router.FragmentRequest;
import router.FragmentRouter;
import stubs.server.StubServer;

/** Work conferences: live or replay by the conference's live status, with the vote tabs; the vote bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class ConfWorkLiveTest {

    /**
     * Expected player url while the status is "start".
     */
    private static final String RTMP = "rtmp://127.0.0.1/live/annual";
    /**
     * Expected player url once the status is "end".
     */
    private static final String REPLAY = "http://127.0.0.1:18080/pages/annual-replay.mp4";

    private StubServer server;
    private JsonObject conference;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer();
        // a conference of its own: the seed's first, with a stream and its recording
        for (JsonElement element : server.data.getAsJsonArray("workConferences")) {
            if ("wc1".equals(element.getAsJsonObject().get("id").getAsString())) {
                conference = element.getAsJsonObject().deepCopy();
            }
        }
        conference.addProperty("id", "wc-live-" + System.nanoTime());
        conference.getAsJsonObject("liveInfo").addProperty("rtmpUrl", RTMP);
        conference.getAsJsonObject("liveInfo").addProperty("playBackUrl", REPLAY);
        // Every vote of the copy also gets a fresh id, so vote lookups do not reach the seed's
        // votes.
        for (JsonElement vote : conference.getAsJsonArray("votes")) {
            vote.getAsJsonObject().addProperty("id", "v-live-" + System.nanoTime());
        }
        server.data.getAsJsonArray("workConferences").add(conference);
    }

    @After
    public void tearDown() throws Exception {
        // Null when startServer failed in setUp, in which case there is nothing to remove.
        if (server != null) {
            server.data.getAsJsonArray("workConferences").remove(conference);
        }
        Screens.reset();
    }

    private ConfWorkLiveActivity openLive(String liveStatus) {
        // Changes the copy already stored in the server's data, so the next load of this
        // conference reports the new status.
        conference.getAsJsonObject("baseInfo").addProperty("liveStatus", liveStatus);
        FragmentRequest request = FragmentRouter.build(ConfWorkLiveActivity.class.getCanonicalName());
        request.extras.putString("workConferenceId", conference.get("id").getAsString());
        request.start(RuntimeEnvironment.getApplication());
        return (ConfWorkLiveActivity) Screens.followStarted();
    }

    @Test
    public void streamWhileLiveRecordingWhenEndedUnknownStatusClosesAndTheSheetShowsTheVotes() {
        ConfWorkLiveActivity live = openLive("start");
        SimplePlayerView player = live.binding.player;
        assertEquals(RTMP, player.url);
        // The stream must be both playing and in live mode.
        assertTrue(player.isPlaying() && player.live);
        String texts = Screens.texts();
        assertTrue(texts, texts.contains("在线投票") && texts.contains("投票结果"));
        // the vote that ran, with its results
        assertTrue(texts, texts.contains("投票截止，您未提交投票数据"));
        // The finished vote shows its turnout and a vote count for an option.
        assertTrue(texts, texts.contains("是否同意本次会议议程") && texts.contains("应投4人，已投3人") && texts.contains("2票"));
        live.finish();

        // ended, with a recording: the recording plays, not as a live stream
        player = openLive("end").binding.player;
        assertEquals(REPLAY, player.url);
        // The recording plays with live mode off.
        assertFalse(player.live);

        // a status the app doesn't know closes the screen
        ConfWorkLiveActivity unknown = openLive("cancelled");
        assertTrue(unknown.isFinishing());
        assertEquals("直播状态异常!", ShadowToast.getTextOfLatestToast());

        // the vote bottom sheet: its two tabs, closed by its button
        FragmentRequest request = FragmentRouter.build(ConfWorkDetailBottomDialogActiivity.class.getCanonicalName());
        request.extras.putString("workConferenceId", conference.get("id").getAsString());
        request.start(RuntimeEnvironment.getApplication());
        ConfWorkDetailBottomDialogActiivity sheet = (ConfWorkDetailBottomDialogActiivity) Screens.followStarted();
        // The sheet registers itself as the shared dismiss callback when it opens.
        assertSame(sheet, DismissCallbackHolder.callback);
        ActivityBottomDialogBindingImpl binding = (ActivityBottomDialogBindingImpl) sheet.binding;
        Screens.click("投票结果");
        // Tapping the results tab moves the pager to page 1; the close image then finishes the
        // sheet.
        assertEquals(1, binding.viewPager.getCurrentItem());
        binding.closeImage.performClick();
        assertTrue(sheet.isFinishing());
    }
}
