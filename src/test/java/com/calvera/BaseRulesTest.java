/*
 * Robolectric tests of two behaviours the screens depend on, each run against the local server
 * that is started before and reset after every test. The first test checks the router: a scheme
 * URL with a query opens its activity with the query values and any added extras, a class name
 * opens that activity, a fragment class opens inside ContainerActivity with its name and
 * arguments, and an unknown URL fails with a toast. The second test checks that a repository load
 * publishes a loading value and then one of three results: the data, the server's failure message,
 * or a network error once StubServer is stopped.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import base.core.module.common.H5Repository;
import com.calvera.baselibrary.model.entry.H5Url;
import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.baseresource.common.html.HtmlActivity;
import com.calvera.user.ui.common.LoginActivity;
import router.FragmentRequest;
import router.FragmentRouter;
import stubs.server.StubServer;

/** The rules the screens rest on: the router's forms, and how a request's result arrives. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    public static class PlainFragment extends Fragment {
    }

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /**
     * Takes the next activity start recorded by the shadow application, so successive calls return
     * the started intents in order.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void routerFindsUrlsWithQueriesClassNamesAndFragmentsAndRefusesTheUnknown() {
        FragmentRequest request = FragmentRouter.route("calvera://biz/user/login?from=home");
        request.extras.putString("account", "doctor");
        assertTrue(request.start(RuntimeEnvironment.getApplication()));
        Intent intent = started();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Query parameters of the routed URL arrive as string extras alongside the extras set on
        // the request.
        assertEquals("home", intent.getStringExtra("from"));
        assertEquals("doctor", intent.getStringExtra("account"));

        assertTrue(FragmentRouter.create(HtmlActivity.class.getName()).open(RuntimeEnvironment.getApplication()));
        assertEquals(HtmlActivity.class.getName(), started().getComponent().getClassName());

        FragmentRequest fragment = FragmentRouter.build(PlainFragment.class.getName());
        fragment.bundle.putInt("n", 3);
        assertTrue(fragment.navigate(RuntimeEnvironment.getApplication()));
        intent = started();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        // The fragment is named by its canonical class name. For this nested class that name
        // differs from getName, which uses a $ separator.
        assertEquals(PlainFragment.class.getCanonicalName(), intent.getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
        assertEquals(3, intent.getBundleExtra(ContainerActivity.EXTRA_ARGS).getInt("n"));

        assertFalse(FragmentRouter.build("calvera://biz/nowhere/main").start(RuntimeEnvironment.getApplication()));
        assertEquals("页面不存在: calvera://biz/nowhere/main", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestResultIsLoadingThenDataOrTheServersMessageOrTheNetworkError() throws Exception {
        H5Repository repository = new H5Repository(ApiClient.getInstance());
        MutableLiveData<Resource<H5Url>> data = new MutableLiveData<>();

        repository.loadH5Url(data, "guide");
        assertTrue(data.getValue().isLoading());
        // The loading value is checked before Screens.idle, so it is observed before any reply is
        // delivered.
        Screens.idle();
        assertTrue(data.getValue().isSucceed());
        assertEquals("http://127.0.0.1:18080/pages/guide.html", data.getValue().getData().getUrl());

        repository.loadH5Url(data, "none");
        Screens.idle();
        assertTrue(data.getValue().isFailed());
        assertEquals("页面不存在: none", data.getValue().getMessage());

        // With the server stopped, the failure comes from the network layer, and the check only
        // requires its message to name the local host address.
        StubServer.stop();
        repository.loadH5Url(data, "guide");
        Screens.idle();
        assertTrue(data.getValue().isFailed());
        assertTrue(data.getValue().getMessage(), data.getValue().getMessage().contains("127.0.0.1"));
    }
}
