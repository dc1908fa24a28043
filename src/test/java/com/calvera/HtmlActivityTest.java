/*
 * Starts HtmlActivity three ways and checks what it shows: directly with title and content extras,
 * through the router with a uri in the bundle, and with no extras at all. Content goes to the web
 * view as data and the back button stays hidden. A uri is loaded as a URL, and the back button is
 * shown and finishes the screen when clicked. With neither extra, the screen finishes with a
 * toast.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import router.FragmentRequest;
import router.FragmentRouter;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.calvera.baseresource.common.html.HtmlActivity;

/** The web page screen (calvera://biz/base/common/html) with its extras. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    @Test
    public void contentWithTitleShowsTitleAndPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("title", "服务协议")
                .putExtra("content", "<p>协议正文</p>");
        // Robolectric builds the Activity straight from this intent and runs it through setup();
        // Screens.idle() then lets queued work finish before the assertions.
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        Screens.idle();

        assertNotNull(Screens.find("服务协议"));
        assertEquals(View.GONE, activity.backButton.getVisibility());
        assertTrue(activity.webView.isShown());
        // getLastLoadDataWithBaseURL() holds what loadDataWithBaseURL received, so the content
        // string itself is compared rather than a URL.
        assertEquals("<p>协议正文</p>", shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void routedUriLoadsTheServersPageWithTheFloatingBack() {
        FragmentRequest request = FragmentRouter.build("calvera://biz/base/common/html");
        request.bundle.putString("uri", "http://127.0.0.1:18080/pages/guide.html");
        request.start(RuntimeEnvironment.getApplication());
        HtmlActivity activity = (HtmlActivity) Screens.followStarted();

        assertEquals("http://127.0.0.1:18080/pages/guide.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.backButton.getVisibility());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noUriNorContentFinishesWithToast() {
        // No intent at all is given, so neither uri nor content is present: the case that ends the
        // screen.
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class).setup().get();
        Screens.idle();

        assertTrue(activity.isFinishing());
        assertEquals("未获取到详细内容", ShadowToast.getTextOfLatestToast());
    }
}
