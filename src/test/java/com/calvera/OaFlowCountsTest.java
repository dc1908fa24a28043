/*
 * Logs in as the doctor account in setUp, so both tests run as an OA user against a freshly
 * started server. One test opens the pending stage list through its activity's own start method
 * and follows a row to the document detail. The other opens the 收文 and 发文 count screens through
 * FragmentRouter by class name and reads the numbers they show.
 */
package com.calvera;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.calvera.oa.hainan.ui.OAGainDocMainActivity;
import com.calvera.oa.hainan.ui.OAPostDocDetailActivity;
import com.calvera.oa.hainan.ui.OAPostDocNewListActivity;
import com.calvera.oa.hainan.ui.fragment.OAPostDocMainFragment;

import oa.postdoc.flow.DocStage;
import router.FragmentRouter;
import stubs.server.StubServer;

/** OA document flow: the older stage list and the count panels. */
@RunWith(RobolectricTestRunner.class)
public class OaFlowCountsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        Screens.startServer();
        Screens.login("doctor");
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    /** The pending stage lists the documents the user handles; a row opens its detail. */
    @Test
    public void stageListOpensDetail() {
        // DocStage.pending chooses which documents appear: one notice must be listed and another
        // must not.
        OAPostDocNewListActivity.startActivity(RuntimeEnvironment.getApplication(), DocStage.pending);
        Screens.followStarted();
        assertNotNull(Screens.find("关于开展2024年度安全生产检查的通知"));
        assertNull(Screens.find("关于做好节假日值班工作的通知"));
        Screens.click("省卫健委关于加强医疗质量管理的通知");
        Activity detail = Screens.followStarted();
        assertTrue(detail instanceof OAPostDocDetailActivity);
        assertNotNull(Screens.find("提交"));
    }

    /** 收文 counts incoming documents to handle, 发文 the drafts. */
    @Test
    public void countPanels() {
        FragmentRouter.build(OAGainDocMainActivity.class.getName()).start(RuntimeEnvironment.getApplication());
        Screens.followStarted();
        assertNotNull(Screens.find("收文"));
        // The count is matched as bare text, so 1 here and 2 below are the numbers the two panels
        // show.
        assertNotNull(Screens.find("1"));
        FragmentRouter.build(OAPostDocMainFragment.class.getName()).start(RuntimeEnvironment.getApplication());
        Screens.followStarted();
        assertNotNull(Screens.find("2"));
        // Neither panel may have shown any toast while loading its count.
        assertNull(ShadowToast.getLatestToast());
    }
}
