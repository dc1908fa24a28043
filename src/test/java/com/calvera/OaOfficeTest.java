package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.oa.hainan.ui.main.OAOfficialBussinessMainActivity;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;

import router.FragmentRouter;
import stubs.server.StubServer;

/**
 * OA daily office: the office home, the six forms through their container, the
 * flow buttons answered as the opinion and next-node screens answer, and the week's uses.
 */
@RunWith(RobolectricTestRunner.class)
public class OaOfficeTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        server = Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    /** 收发文 through its gate to the office home, logged in as this OA user. */
    private static Activity home(String account) {
        Screens.login(account);
        FragmentRouter.build("calvera://biz/oa_hainan/main/io").start(RuntimeEnvironment.getApplication());
        Screens.followStarted();
        return Screens.followStarted();
    }

    /** A tap on a home entrance opens its form. */
    private static Activity form(String entrance) {
        Screens.click(entrance);
        return Screens.followStarted();
    }

    /** The screen that the tap started for a result answers it. */
    private static void answer(Activity screen, String tap, Intent data) {
        Screens.click(tap);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, data);
        Screens.idle();
    }

    /** The next-node screen's answer: the node and its handlers ("id_node"). */
    private static Intent next(String node, String name, String handler) {
        Intent data = new Intent().putExtra("KEY_PROCESS_ID", node).putExtra("KEY_PROCESS", name);
        if (handler != null) {
            data.putExtra("AUDITOR_HANDLER_LIST_STR_KEY", "[{\"id\":\"" + handler + "_" + node + "\",\"name\":\"张主任\",\"check\":true}]");
        }
        return data;
    }

    private static void submit(Activity screen, String button) {
        Screens.click(button);
        Screens.click("确定");
        assertTrue(screen.isFinishing());
        close(screen);
    }

    /** A finished screen's window goes, as Android takes it away. */
    private static void close(Activity screen) {
        screen.finish();
        screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
        Screens.idle();
    }

    /** The newest request the server keeps. */
    private JsonObject lastRecord() {
        return server.data.getAsJsonArray("oaDailyJobs").get(0).getAsJsonObject();
    }

    /** The home shows its entrances and the to-do count over 我待办的. */
    @Test
    public void homeShowsEntrancesAndToDoBadge() {
        OAOfficialBussinessMainActivity home = (OAOfficialBussinessMainActivity) home("doctor");
        for (String entrance : new String[]{"请假", "拟租车", "安全巡查", "议题申请", "公车申请", "会议室预定", "出差申请"}) {
            assertNotNull(entrance, Screens.find(entrance));
        }
        assertEquals(View.VISIBLE, home.viewModel.badgeView.getVisibility());
        assertTrue(Integer.parseInt(home.viewModel.badgeView.getText().toString()) > 0);
    }

    /** Each entrance opens its new form under its title; an unknown one is to come. */
    @Test
    public void entrancesOpenTheirForms() {
        home("doctor");
        String[][] forms = {{"请假", "请假申请", "请假类型"}, {"拟租车", "拟租车申请", "车型及价格"}, {"安全巡查", "安全巡查", "巡查地点"},
                {"议题申请", "议题申请", "拟列会议"}, {"公车申请", "公车申请", "目的地"}, {"会议室预定", "会议室预定", "会议室用途"}};
        for (String[] entrance : forms) {
            Activity screen = form(entrance[0]);
            assertTrue(screen instanceof ContainerActivity);
            assertNotNull(Screens.find(entrance[1]));
            assertNotNull(Screens.find(entrance[2]));
            assertNotNull(Screens.find("选择下一办理人"));
            close(screen);
        }
        Screens.click("出差申请");
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.followStarted());
    }

    /** A begin after the end is refused with the form's own message. */
    @Test
    public void leaveBeginAfterEndIsRefused() {
        home("doctor");
        form("请假");
        Screens.click("结束时间");
        Screens.pick("+2d 10:00");
        Screens.click("开始时间");
        Screens.pick("+3d 10:00");
        assertEquals("不能选择比结束时间晚的时间", ShadowToast.getTextOfLatestToast());
    }

    /** A leave is submitted, listed as started, approved with an opinion, and the opinion shows. */
    @Test
    public void leaveIsSubmittedListedAndApproved() {
        home("doctor");
        Activity leave = form("请假");
        Screens.click("请假类型");
        Screens.click("年假");
        Screens.click("确定");
        Screens.click("开始时间");
        Screens.pick("+1d 09:00");
        Screens.click("结束时间");
        Screens.pick("+2d 18:00");
        Screens.type("请假事由", "回家探亲");
        Screens.click("提交");
        assertEquals("请选择下一办理人", ShadowToast.getTextOfLatestToast());
        answer(leave, "选择下一办理人", next("dn-leave-leader", "领导审批", "s1"));
        submit(leave, "提交");
        JsonObject record = lastRecord();
        assertEquals("年假", record.get("leaveType").getAsString());
        Screens.click("我发起的");
        Screens.followStarted();
        assertNotNull(Screens.find("李医生的请假申请"));

        home("director");
        Screens.click("我待办的");
        Screens.followStarted();
        Screens.click("李医生的请假申请");
        Activity approval = Screens.followStarted();
        Screens.click("同意");
        assertEquals("请填写审核意见", ShadowToast.getTextOfLatestToast());
        answer(approval, "填写意见", new Intent().putExtra("KEY_OPINION", "同意休假"));
        answer(approval, "选择下一办理人", next("dn-leave-end", "办结", null));
        submit(approval, "同意");
        assertEquals("已通过", record.get("documentStatus").getAsString());

        Screens.click("我已办的");
        Screens.followStarted();
        Screens.click("李医生的请假申请");
        Screens.followStarted();
        Screens.click("领导意见");
        Screens.followStarted();
        assertNotNull(Screens.find("同意休假"));
    }

    /** A rent-car request is sent to the chosen handler. */
    @Test
    public void rentCarIsSubmitted() {
        home("doctor");
        Activity rent = form("拟租车");
        Screens.click("开始时间");
        Screens.pick("+1d 08:00");
        Screens.click("结束时间");
        Screens.pick("+1d 17:00");
        Screens.type("车型及价格", "商务车 800元/天");
        Screens.type("地点", "三亚");
        Screens.type("租车事由", "接待专家");
        answer(rent, "选择下一办理人", next("dn-rentCar-leader", "领导审批", "s1"));
        submit(rent, "提交");
        JsonObject record = lastRecord();
        assertEquals("rentCar", record.get("type").getAsString());
        assertEquals("张主任", record.get("currentExecuteBasicPersonNames").getAsString());
    }

    /**
     * A patrol with a place and an item's option chosen is finished at once; an option tapped and
     * cancelled on that item does not go to the next item confirmed untouched.
     */
    @Test
    public void patrolIsFinished() {
        home("doctor");
        Activity patrol = form("安全巡查");
        Screens.click("巡查日期");
        Screens.pick("+0d 23:59");
        Screens.click("巡查地点");
        Screens.click("食堂");
        Screens.click("确定");
        Screens.click("正常");
        Screens.click("异常");
        Screens.click("确定");
        Screens.click("异常");
        Screens.click("异常");
        Screens.click("取消");
        Screens.click("正常");
        Screens.click("确定");
        Screens.type("情况说明", "灭火器过期");
        submit(patrol, "办结");
        JsonObject record = lastRecord();
        assertEquals("已办结", record.get("documentStatus").getAsString());
        assertEquals("食堂", record.get("targetLocation").getAsString());
        assertEquals("异常", record.getAsJsonArray("userChoose").get(0).getAsJsonObject().get("chooseOption").getAsString());
        assertEquals("正常", record.getAsJsonArray("userChoose").get(1).getAsJsonObject().get("chooseOption").getAsString());
    }

    /** A meeting agenda takes the meeting type's flow and planned meeting. */
    @Test
    public void agendaIsSubmitted() {
        home("doctor");
        Activity agenda = form("议题申请");
        Screens.click("党组会");
        Screens.click("办公会");
        Screens.click("确定");
        assertNotNull(Screens.find("周办公会"));
        Screens.click("周办公会");
        Screens.click("月度办公会");
        Screens.type("议题名称", "年度预算");
        Screens.type("议题内容", "审议年度预算");
        answer(agenda, "选择下一办理人", next("dn-meeting-office-leader", "办公会审核", "s1"));
        submit(agenda, "提交");
        JsonObject record = lastRecord();
        assertEquals("办公会", record.get("meetingTypeOne").getAsString());
        assertEquals("月度办公会", record.get("meetingTypeTwo").getAsString());
        assertEquals("dn-meeting-office-leader", record.get("currentFlowId").getAsString());
    }

    /** A car request sends the ticked car with its driver. */
    @Test
    public void officialCarIsSubmitted() {
        home("doctor");
        ContainerActivity cars = (ContainerActivity) form("公车申请");
        Screens.click("开始时间");
        Screens.pick("+1d 08:00");
        Screens.click("结束时间");
        Screens.pick("+1d 12:00");
        Screens.type("目的地", "海口");
        Screens.click("琼A10001");
        OAOfficialCarsDetailFragment fragment = null;
        for (androidx.fragment.app.Fragment part : cars.getSupportFragmentManager().getFragments()) {
            if (part instanceof OAOfficialCarsDetailFragment) {
                fragment = (OAOfficialCarsDetailFragment) part;
            }
        }
        ((ViewGroup) fragment.binding.carsContainer.getChildAt(2)).getChildAt(1).performClick();
        Screens.idle();
        Screens.click("张师傅");
        Screens.click("确定");
        Screens.type("用途", "下乡义诊");
        answer(cars, "选择下一办理人", next("dn-useCar-leader", "领导审批", "s1"));
        submit(cars, "提交");
        assertEquals("琼A10001:drv1", lastRecord().get("carsAndDriversChoose").getAsString());
    }

    /** A room row opens its week; a reservation of it then shows in that week. */
    @Test
    public void roomWeekAndReservation() {
        home("doctor");
        Activity room = form("会议室预定");
        Screens.click("使用情况");
        Activity week = Screens.followStarted();
        assertNotNull(Screens.find("未来一周使用情况"));
        assertNotNull(Screens.find("人事处"));
        close(week);
        Screens.click("第一会议室");
        Screens.click("开始时间");
        Screens.pick("+1d 14:00");
        Screens.click("结束时间");
        Screens.pick("+1d 16:00");
        Screens.type("会议室用途", "科室例会");
        answer(room, "选择下一办理人", next("dn-room-leader", "领导审批", "s1"));
        submit(room, "提交");
        assertEquals("第一会议室", lastRecord().get("roomName").getAsString());
        form("会议室预定");
        Screens.click("使用情况");
        Screens.followStarted();
        assertNotNull(Screens.find("李医生"));
    }
}
