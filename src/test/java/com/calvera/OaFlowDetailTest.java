/*
 * Walks an OA document's detail screen through submit, reject, attachments and countersign as the
 * doctor account, then checks what the server recorded. Screens opened for a result are followed,
 * tapped and their result handed back by returnTo, since Robolectric does not return it itself.
 * These are the opinion, next-handler, node, handler and countersign screens. The server kept from
 * setUp lets doc read the oaAudits array afterwards to see whom the document now waits on.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.calvera.oa.hainan.ui.OAPostDocDetailActivity;

import oa.postdoc.flow.DocStage;
import stubs.server.StubServer;

/** OA document flow: a document's detail and its actions. */
@RunWith(RobolectricTestRunner.class)
public class OaFlowDetailTest {

    /**
     * Set anew in each setUp so doc can read that test's server data after a flow ends.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        server = Screens.startServer();
        Screens.login("doctor");
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    private static Activity openDetail(String id) {
        // Opens the document for editing at the pending stage; every test here passes the boolean
        // as true.
        OAPostDocDetailActivity.startEditActivity(RuntimeEnvironment.getApplication(), id, true, DocStage.pending);
        return Screens.followStarted();
    }

    /** The screen started for a result gets it back as Android would hand it over. */
    private static void returnTo(Activity caller, Activity started) {
        // Each call takes the next intent the caller started for a result, so returnTo must run
        // once per started screen and in the order they were started.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertTrue(started.isFinishing());
        // the finished screen's window goes, as Android takes it down
        started.getWindowManager().removeViewImmediate(started.getWindow().getDecorView());
        // The caller gets the started screen's own result code and data, as its onActivityResult
        // would.
        shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        Screens.idle();
    }

    private JsonObject doc(String id) {
        // Scans oaAudits for a matching id and returns null when no document has it.
        for (JsonElement e : server.data.getAsJsonArray("oaAudits")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A document is submitted with an opinion, a next node and its handlers (at most the node's count). */
    @Test
    public void submitWithOpinionAndNextHandler() {
        Activity detail = openDetail("doc1");
        Screens.click("提交");
        // Submitting without an opinion is refused with 请填写意见.
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());

        Screens.click("填写意见");
        Activity opinion = Screens.followStarted();
        Screens.click("同意");
        Screens.click("完成");
        returnTo(detail, opinion);
        // The chosen opinion 同意 now shows on the detail screen.
        assertNotNull(Screens.find("同意"));

        Screens.click("下一办理人");
        Activity nextPoint = Screens.followStarted();
        Screens.click("请选择流程节点");
        Activity nodes = Screens.followStarted();
        Screens.click("领导签发");
        Screens.click("确定");
        // Results nest: the node list answers the next-handler screen, which later answers the
        // detail screen through returnTo(detail, nextPoint).
        returnTo(nextPoint, nodes);
        Screens.click("选择处理人员");
        Activity handlers = Screens.followStarted();
        Screens.click("刘院长");
        Screens.click("李医生");
        // The node 领导签发 allows one handler, so a second pick is refused with this toast.
        assertEquals("您最多只能选择1人", ShadowToast.getTextOfLatestToast());
        Screens.click("完成");
        returnTo(nextPoint, handlers);
        Screens.click("确定");
        returnTo(detail, nextPoint);
        Screens.click("提交");
        Screens.click("确定");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // After the submit, the server's record for doc1 waits on handler id s4.
        assertEquals("s4", doc("doc1").get("currentExecuteBasicPersonIds").getAsString());
    }

    /** A reject posts the opinion and sends the document back to its drafter. */
    @Test
    public void rejectSendsBackToDrafter() {
        Activity detail = openDetail("doc1");
        Screens.click("填写意见");
        Activity opinion = Screens.followStarted();
        Screens.click("请尽快办理");
        Screens.click("完成");
        returnTo(detail, opinion);
        Screens.click("驳回");
        assertNotNull(Screens.find("您是否确定当前操作？"));
        Screens.click("确定");
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // After the reject the record waits on s3, not on the s4 a submit gives.
        assertEquals("s3", doc("doc1").get("currentExecuteBasicPersonIds").getAsString());
    }

    /** A rejected draft tells why; its attachments and approval history open. */
    @Test
    public void rejectedDraftAttachmentsAndHistory() {
        openDetail("doc5");
        // doc5 opens with the reject notice, which 确定 dismisses before the attachment list is
        // used.
        assertNotNull(Screens.find("该稿件被审核人驳回，请至后台修改后重新提交！"));
        Screens.click("确定");
        Screens.click("查看附件");
        assertNotNull(Screens.find("附件一：工作安排表.xls"));
        Screens.click("附件一：工作安排表.xls");
        assertNotNull(Screens.find("下载"));
        Screens.click("审批记录");
        Screens.followStarted();
        assertNotNull(Screens.find("预算依据不足，请补充后重新提交"));
        assertNotNull(Screens.find("张主任"));
    }

    /** Countersigners are picked from the staff map and come back as chips. */
    @Test
    public void countersignPicked() {
        openDetail("doc1");
        Screens.click("下一办理人");
        Activity nextPoint = Screens.followStarted();
        Screens.click("选择会签人员");
        // Countersign needs a flow node first: before one is picked, the tap gives 请先选择流程.
        assertEquals("请先选择流程", ShadowToast.getTextOfLatestToast());
        Screens.click("请选择流程节点");
        Activity nodes = Screens.followStarted();
        Screens.click("领导签发");
        Screens.click("确定");
        returnTo(nextPoint, nodes);
        Screens.click("选择会签人员");
        Activity countersign = Screens.followStarted();
        Screens.click("确定");
        // Confirming with nobody ticked is refused with 请选择人员, and the same screen then takes 王科长.
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        Screens.click("王科长");
        Screens.click("确定");
        returnTo(nextPoint, countersign);
        assertNotNull(Screens.find("王科长"));
    }
}
