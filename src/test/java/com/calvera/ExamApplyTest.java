/*
 * Runs the exam application form against the stub server; the form is a fragment opened by its
 * class name inside a container activity. One test submits the empty form and expects the gender
 * toast. The other fills each row through its dialog, supplies an album photo, submits and pays
 * twice. Results from the capture and pay screens are delivered by hand with receiveResult, each
 * matched to the intent that launched that screen. pay keeps that intent in payIntent for back to
 * use. PayRoutes.setPaying(true) before the second attempt makes that payment succeed where the
 * first one was cancelled.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.cmpt.pay.ui.NativePayActivity;
import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailFrament;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import router.FragmentRouter;
import stubs.server.PayRoutes;
import stubs.server.StubServer;

/**
 * Exam apply: the form (by class name, as no screen opens it) refuses a gap with its own toast;
 * a full form is submitted, its fee ordered and paid on the pay screen: unpaid first (the form
 * waits for pay), then, with the stand-in set to pay, "success" and the reloaded form waits for
 * review.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamApplyTest {

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        Screens.startServer();
        // Every test here runs logged in as "doctor".
        Screens.login("doctor");
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    private ContainerActivity openForm() {
        // The router starts a container activity hosting the fragment named by this class name.
        FragmentRouter.build(ExamApplyDetailFrament.class.getCanonicalName()).start(RuntimeEnvironment.getApplication());
        ContainerActivity container = (ContainerActivity) Screens.followStarted();
        assertNotNull(Screens.find("2024年度护士执业资格考试报名"));
        return container;
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        openForm();
        Screens.click("提交并支付");
        // With nothing filled in, the form refuses the submit and its toast asks for the gender.
        assertEquals("请选择性别!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullFormIsOrderedAndPaid() throws Exception {
        ContainerActivity container = openForm();
        // The form is the container's first fragment; its view model and binding are read
        // directly.
        ExamApplyDetailFrament form = (ExamApplyDetailFrament) container.getSupportFragmentManager().getFragments().get(0);
        type("身份证号", "11010519491231002X");
        type("工作单位", "市第一人民医院");
        type("毕业院校", "市卫生学校");
        type("培训基地", "市中心医院");
        Screens.click("性别");
        Screens.click("女");
        assertEquals("女", form.viewModel.gender.getValue());
        Screens.click("角色");
        Screens.click("护师");
        Screens.click("培训开始时间");
        // The training date pickers are confirmed with the values they open on.
        Screens.click("确定");
        Screens.click("培训结束时间");
        Screens.click("确定");
        // the photo from the album, cut and uploaded
        form.binding.photoView.performClick();
        Screens.idle();
        Screens.click("相册");
        // Peeking leaves the intent queued so followStarted can start the capture screen; it is
        // kept to route the capture result back later.
        Intent captureIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity capture = Screens.followStarted();
        // The album request the capture screen made, removed from the queue so receiveResult can
        // answer it.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        // A 600 by 600 bitmap saved as JPEG at quality 90 in the cache dir serves as the album
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album result goes to the capture screen first, which then sets its own result.
        shadowOf(capture).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The capture screen's result code and intent are passed to the container under its
        // launching intent, as the system would on return.
        shadowOf(container).receiveResult(captureIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Screens.idle();
        assertNotNull(form.viewModel.photo.getValue());

        Screens.click("提交并支付");
        Screens.click("确定");
        NativePayActivity pay = pay(container);
        // The fee appears on the pay screen, and only the listed channels are offered.
        assertNotNull(Screens.find("¥120.00"));
        assertNotNull(Screens.find("微信支付"));
        assertNull(Screens.find("积分支付"));
        // Alipay (the first channel) is left unpaid: the form waits for its fee
        Screens.click("立即支付");
        // With paying off, the pay screen returns "cancel".
        assertEquals("cancel", shadowOf(pay).getResultIntent().getStringExtra("pay_result"));
        back(container, pay);
        // The reloaded form still waits for its fee and offers to submit again.
        assertNotNull(Screens.find("确认提交"));

        PayRoutes.setPaying(true);
        Screens.click("确认提交");
        Screens.click("确定");
        pay = pay(container);
        Screens.click("余额支付");
        Screens.click("立即支付");
        // With paying on, the same channel now returns "success".
        assertEquals("success", shadowOf(pay).getResultIntent().getStringExtra("pay_result"));
        back(container, pay);
        // After payment the button turns into cancel-application, and the submit button is gone.
        assertEquals("取消报名", form.viewModel.buttonText.getValue());
        assertNull(Screens.find("确认提交"));
    }

    /** Types into the row's input dialog and confirms. */
    private static void type(String row, String text) {
        Screens.click(row);
        // Fills the first EditText in the newest dialog, the one the row click opened.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
        Screens.click("确定");
    }

    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Written by pay and read by back, so pay must run before each back.
     */
    private static Intent payIntent;

    private static NativePayActivity pay(ContainerActivity container) {
        // Peeking keeps the intent queued for followStarted while saving it to match the later
        // result.
        payIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return (NativePayActivity) Screens.followStarted();
    }

    /** The pay screen's result reaches the form, which reloads. */
    private static void back(ContainerActivity container, NativePayActivity pay) {
        // The pay screen must have finished before its result is handed to the container.
        assertEquals(true, pay.isFinishing());
        shadowOf(container).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Screens.idle();
    }
}
