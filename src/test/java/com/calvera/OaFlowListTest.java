package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.calvera.oa.hainan.ui.OAPostDocDetailActivity;
import com.calvera.oa.hainan.ui.listcontainer.OAListContainerActivity;
import com.calvera.oa.hainan.ui.main.OAOfficialBussinessMainActivity;
import com.calvera.oa.hainan.ui.postdoc.OAPostDocNewListFragment;
import com.calvera.user.ui.common.LoginActivity;

import router.FragmentRouter;
import stubs.server.StubServer;

/**
 * OA document flow: the entry gates and the two to-do tabs. They open the
 * daily-office container and the office home.
 */
@RunWith(RobolectricTestRunner.class)
public class OaFlowListTest {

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

    /** The home entry's route through its gate. */
    private static Activity open(String url) {
        FragmentRouter.build(url).start(RuntimeEnvironment.getApplication());
        Screens.followStarted();
        return Screens.followStarted();
    }

    /** Logged out the gate asks for the login; a user who is no OA user is refused. */
    @Test
    public void gateAsksLoginAndRefusesNonOaUser() {
        assertTrue(open("calvera://biz/oa_hainan/main/in") instanceof LoginActivity);
        Screens.login("member");
        assertNull(open("calvera://biz/oa_hainan/main/out"));
        assertEquals("抱歉，您非OA模块使用人员，无此权限!", ShadowToast.getTextOfLatestToast());
    }

    /** 收发文's gate lets an OA user into the office home. */
    @Test
    public void ioGateOpensOfficeHome() {
        Screens.login("doctor");
        assertTrue(open("calvera://biz/oa_hainan/main/io") instanceof OAOfficialBussinessMainActivity);
    }

    /** 收文 opens the to-do tabs with their counts; keyword and dates filter; a row opens. */
    @Test
    public void toDoDocumentsFilterAndOpen() {
        Screens.login("doctor");
        OAListContainerActivity list = (OAListContainerActivity) open("calvera://biz/oa_hainan/main/in");
        assertNotNull(Screens.find("拟稿收文待办  3"));
        assertNotNull(Screens.find("日常办公待办  1"));
        assertNotNull(Screens.find("省卫健委关于加强医疗质量管理的通知"));

        list.keywordsEdit.setText("安全");
        Screens.click("搜索");
        assertNotNull(Screens.find("关于开展2024年度安全生产检查的通知"));
        assertNull(Screens.find("省卫健委关于加强医疗质量管理的通知"));

        OAPostDocNewListFragment documents = (OAPostDocNewListFragment) list.fragments.get(0);
        pickDate(() -> documents.onEndDateClick(), 2024, 4, 31);
        pickDate(() -> documents.onStartDateClick(), 2024, 5, 1);
        assertEquals("开始时间必须小于结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(() -> documents.onStartDateClick(), 2024, 3, 1);
        list.keywordsEdit.setText("");
        documents.onRefresh();
        Screens.idle();
        assertNotNull(Screens.find("关于开展2024年度安全生产检查的通知"));
        assertNull(Screens.find("关于申请购置检验设备的报告"));

        Screens.click("关于开展2024年度安全生产检查的通知");
        assertTrue(Screens.followStarted() instanceof OAPostDocDetailActivity);
    }

    /** The daily-office tab lists the records to handle, by keyword too. */
    @Test
    public void dailyOfficeTab() {
        Screens.login("doctor");
        FragmentRouter.build("calvera://biz/oa_hainan/main/list").start(RuntimeEnvironment.getApplication());
        OAListContainerActivity list = (OAListContainerActivity) Screens.followStarted();
        assertEquals(1, list.viewPager.getCurrentItem());
        assertNotNull(Screens.find("赵秘书的租车申请"));
        assertNotNull(Screens.find("创建时间：2024-06-05"));
        Screens.click("赵秘书的租车申请");
        assertNotNull(Screens.followStarted());
        list.keywordsEdit.setText("请假");
        Screens.click("搜索");
        assertNull(Screens.find("赵秘书的租车申请"));
    }

    /** Picks the date in the date dialog that the call opens (month from 0). */
    private static void pickDate(Runnable open, int year, int month, int day) {
        open.run();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }
}
