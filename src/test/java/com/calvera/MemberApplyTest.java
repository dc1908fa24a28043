/*
 * Fills and submits the membership application as the doctor account. The stub server's data is
 * edited before login and read back after submit. The birthday is seeded so the age row is known,
 * then changed through the date picker. Each tap of 提交申请 must stop at the next missing item in
 * turn (school, then payment years, then the agreement) before the status screen opens and the
 * stored record is checked.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.status.ApplyStatusFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import router.FragmentRouter;
import stubs.server.StubServer;

/**
 * 申请入会: the form the server's field config builds, filled from the profile; the submit checks
 * the rows in form order, then the agreement, then stores the application and shows its status.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberApplyTest {

    /**
     * Kept so the test can seed the user's birthday and read applyRecords from the server's JSON
     * data.
     */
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

    @Test
    public void theFormChecksInFormOrderThenTheAgreementThenIsStoredAndShown() {
        // born tomorrow 30 years ago: 29 whole years today (tomorrow may fall in the next year)
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        // Written on the first seeded user, which must be the doctor account logged in next for
        // the age check to hold; the value is the Calendar's epoch milliseconds.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("medicalWorker")
                .getAsJsonObject("baseInfo").addProperty("birthday", birth.getTimeInMillis());
        Screens.login("doctor");
        FragmentRouter.build(MemberApplyFragment.class.getCanonicalName()).start(RuntimeEnvironment.getApplication());
        Screens.followStarted();
        // The age value is found through its label: the label's parent row holds it as child 2.
        ViewGroup ageRow = (ViewGroup) Screens.find("年龄").getParent();
        assertEquals("29", ((TextView) ageRow.getChildAt(2)).getText().toString());
        // Moving the birth date ten years earlier turns 29 into 39, and picking it at 00:00 checks
        // that the age is recomputed from the picked date.
        birth.add(Calendar.YEAR, -10);
        Screens.click("出生年月");
        Screens.pick(new SimpleDateFormat("yyyy-MM-dd").format(birth.getTime()) + " 00:00");
        assertEquals("39", ((TextView) ageRow.getChildAt(2)).getText().toString());
        assertNotNull(Screens.find("申请入会"));
        assertNotNull(Screens.find("市第一人民医院"));
        assertNotNull(Screens.find("护理分会"));
        assertNull(Screens.find("学分卡号"));

        Screens.click("提交申请");
        assertEquals("请输入毕业学校", ShadowToast.getTextOfLatestToast());
        Screens.click("毕业院校");
        // The school is typed into the first EditText of the dialog that tapping the row opened,
        // then confirmed with 确定.
        editText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).setText("南京医科大学");
        Screens.click("确定");
        Screens.click("提交申请");
        assertEquals("请选择缴费年限", ShadowToast.getTextOfLatestToast());
        // Payment years and area are chosen from lists by their shown text; the area shown as 东区
        // is stored under the key east.
        Screens.click("缴费年限");
        Screens.click("三年 500元");
        Screens.click("所属区域");
        Screens.click("东区");

        Screens.click("提交申请");
        assertEquals("请先勾选申请协议", ShadowToast.getTextOfLatestToast());
        Screens.click("我已阅读并同意");
        Screens.click("提交申请");
        // A successful submit starts a ContainerActivity whose EXTRA_FRAGMENT names the status
        // fragment it hosts.
        ContainerActivity status = (ContainerActivity) Screens.followStarted();
        assertEquals(ApplyStatusFragment.class.getName(), status.getIntent().getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
        assertNotNull(Screens.find("审核中"));
        assertNotNull(Screens.find("三年 500元"));
        // Read from the server's data to check what was stored, not just what the status screen
        // shows.
        JsonObject stored = server.data.getAsJsonArray("applyRecords").get(0).getAsJsonObject();
        assertEquals("南京医科大学", stored.get("school").getAsString());
        assertEquals("east", stored.get("belongAreaKey").getAsString());
    }

    /**
     * Depth-first search of a view tree that returns the first EditText in child order, or null
     * when there is none; a view that is neither an EditText nor a ViewGroup ends its branch
     * because the loop condition fails at once.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
