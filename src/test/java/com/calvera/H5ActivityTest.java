/*
 * Opens the H5 screen through the router with a key in the request bundle, and checks both
 * outcomes against the stub server started before each test. A known key makes the web view load
 * the server's page URL. An unknown key finishes the screen and shows the server's message as a
 * toast.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.calvera.baseresource.common.html.h5.H5Activity;
import router.FragmentRequest;
import router.FragmentRouter;

/** The H5 page screen (calvera://biz/base/common/h5): the server gives the page of a key. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /**
     * The key must go into the bundle before start(), which launches the screen;
     * Screens.followStarted() then returns the Activity that launch produced, cast to H5Activity.
     */
    private static H5Activity open(String key) {
        FragmentRequest request = FragmentRouter.build("calvera://biz/base/common/h5");
        request.bundle.putString("key", key);
        request.start(RuntimeEnvironment.getApplication());
        return (H5Activity) Screens.followStarted();
    }

    @Test
    public void knownKeyLoadsItsPageAndUnknownKeyFinishesWithServerMessage() {
        H5Activity activity = open("guide");
        assertEquals("http://127.0.0.1:18080/pages/guide.html",
                shadowOf(activity.binding.webView).getLastLoadedUrl());

        activity = open("nowhere");
        assertTrue(activity.isFinishing());
        assertEquals("页面不存在: nowhere", ShadowToast.getTextOfLatestToast());
    }
}
