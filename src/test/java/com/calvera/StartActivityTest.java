package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.base.data.EntryRepository;
import com.calvera.home.ui.HomeActivity;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
        // Granted on the shadow application before any launch, so each test starts with both
        // storage permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /**
     * Consumes the intent it reads; null when the app started nothing since the last call.
     */
    private static String startedScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksForAgreementThenLoadsConfigAndRoutesHome() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.idle();
        // The message view is looked up in the root of the window that holds the agree button; its
        // text must be Spanned, with two clickable links.
        TextView messageView = Screens.find("同意").getRootView().findViewById(com.calvera.hebys.R.id.base_alert_content);
        CharSequence message = messageView.getText();
        ClickableSpan[] links = ((Spanned) message).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        Screens.click("同意");
        // Agreeing loads the config, after which the navigation position holds 10 entries.
        assertEquals(10, EntryRepository.INSTANCE.getEntries(RuntimeEnvironment.getApplication(),
                EntryRepository.EntryPosition.POSITION_NAVIGATION).size());
        assertEquals(HomeActivity.class.getName(), startedScreen());

        // the second launch goes straight on, with the cached entries
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.idle();
        // Within the same test nothing is reset, so the second launch must not ask again.
        assertNull(Screens.find("同意"));
        assertEquals(HomeActivity.class.getName(), startedScreen());
    }

    @Test
    public void configErrorShowsErrorPopupAndConfirmLoadsAgain() throws Exception {
        // With no server, loading the config fails after the agreement, so the error popup with
        // its exit button appears and no screen is started.
        StubServer.stop();
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.idle();
        Screens.click("同意");
        assertNotNull(Screens.find("退出应用"));
        assertNull(startedScreen());

        // The confirm button retries against the restarted server, closes the popup and routes
        // home.
        Screens.startServer();
        Screens.click("确定");
        assertNull(Screens.find("退出应用"));
        assertEquals(HomeActivity.class.getName(), startedScreen());
    }

    @Test
    public void declinedAgreementAsksAgainAndExitCloses() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.idle();
        // Declining brings up a popup that again mentions the privacy policy; its exit button must
        // finish the start screen.
        Screens.click("不同意");
        assertTrue(Screens.texts().contains("隐私政策"));
        Screens.click("退出应用");
        assertTrue(activity.isFinishing());
    }
}
