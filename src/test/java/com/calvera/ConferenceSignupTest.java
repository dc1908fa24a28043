/*
 * Drives the conference sign-up flow in Robolectric against a stub server. It opens a conference's
 * detail, picks offline attendance with a room, and sets check-in and check-out through the
 * date-time dialog. It then submits, reads the pending sign-up's summary and cancels it. setUp
 * stops any running stub server before starting one and logging in, and tearDown resets the
 * screens before stopping it, so each test begins from a fresh server. The pickDate helper sets
 * dialog pickers relative to today, so the expected stay text is also computed from the current
 * clock.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.calvera.conference.R;
import com.calvera.conference.ui.SignupInformationActivity;
import stubs.server.StubServer;

/** Sign-up to an academic conference: online / offline, stay and dates, apply, cancel. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceSignupTest {

    @Before
    public void setUp() throws Exception {
        // Stopping first means startServer always begins from a stopped server, even after an
        // earlier test left one running.
        StubServer.stop();
        Screens.startServer();
        // Every test here runs as the "doctor" account.
        Screens.login("doctor");
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
        StubServer.stop();
    }

    /** Picks a day (days from today) and time in the stay date picker that the row opens. */
    private static void pickDate(SignupInformationActivity signup, int row, int days, int hour) {
        // The click must come first: getLatestAlertDialog returns the newest dialog, so without it
        // an older dialog would be changed.
        signup.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar day = Calendar.getInstance();
        // Days are added to today's date, so days = 1 gives tomorrow; Calendar rolls the month and
        // year over at a month's end.
        day.add(Calendar.DAY_OF_MONTH, days);
        View content = dialog.getWindow().getDecorView();
        // DatePicker and Calendar both count months from zero, so the Calendar fields pass
        // straight through.
        find(content, DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = find(content, TimePicker.class);
        time.setHour(hour);
        // Minutes are always zero, which is why the expected summary ends each time with ":00:00".
        time.setMinute(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /**
     * Depth-first search that checks the view itself before its children; returns the first match,
     * or null when no view of that type exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void signUpOfflineWithAStayThenCancel() {
        ConferenceDetailTest.openDetail("2026年江苏省心血管病学术年会");
        Screens.click("确定");
        Screens.click("我要报名");
        SignupInformationActivity signup = (SignupInformationActivity) Screens.followStarted();
        assertNotNull(Screens.find("江苏省人民医院"));
        Screens.click("线下参会");
        Screens.click("住宿情况");
        Screens.click("大床房");
        Screens.click("提交");

        // Check-in is tomorrow at 14:00.
        pickDate(signup, R.id.input_check_in_date, 1, 14);
        // a check-out before the check-in is refused
        pickDate(signup, R.id.input_check_out_date, 1, 10);
        // Check-out tomorrow at 10:00 falls before the 14:00 check-in on the same day, so the form
        // shows this toast instead of accepting it.
        assertEquals("退房日期不能小于等于入住日期", ShadowToast.getTextOfLatestToast());
        // Two days from today at 12:00 is one day after check-in, so this check-out is accepted.
        pickDate(signup, R.id.input_check_out_date, 2, 12);

        Screens.click("确定报名");
        assertNotNull(Screens.find("报名后请按时参会，住宿由会务组统一安排。"));
        Screens.click("确定");
        assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
        Calendar in = Calendar.getInstance();
        in.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow formatted as yyyy-MM-dd, the same day pickDate chose with days = 1.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(in.getTime());
        assertNotNull(Screens.find("审核中"));
        // The check-out day is tomorrow plus 24 hours in milliseconds, so the line reads room,
        // check-in day 14:00:00, "~", the next day 12:00:00.
        assertNotNull(Screens.find("大床房 " + day + " 14:00:00 ~ " + new SimpleDateFormat("yyyy-MM-dd").format(
                new java.util.Date(in.getTimeInMillis() + 24 * 3600 * 1000L)) + " 12:00:00"));

        // cancel asks first
        Screens.click("取消报名");
        assertNotNull(Screens.find("您的报名正在审核，是否取消报名?"));
        // Confirms the prompt; dismissing it instead would leave the sign-up pending.
        Screens.click("确定");
        assertEquals("取消报名成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Screens.find("已取消"));
        // After cancelling, the confirm-sign-up button appears again.
        assertNotNull(Screens.find("确定报名"));
    }
}
