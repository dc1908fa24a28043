/*
 * Drives the conference management screens: the manager view, vote creation and editing, sign-in
 * windows, sign-in records and scanning a participant's code. Screens opened from a link run as
 * separate activities. The helpers therefore follow the started activity and read its fragment
 * from the base container. When a child screen finishes, they hand its result code back to the
 * screen that started it. Text lookups go either through Screens or through findText on one
 * screen's own view tree, which is needed when several screens stay attached. Each test logs in
 * first; "member" is used where access must be refused or a participant's own code is needed.
 */
package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import com.calvera.conferencework.databinding.FragmentConfWorkCreateVoteBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkEnactSignTimeBindingImpl;
import com.calvera.conferencework.model.entity.WorkConfSignQRCode;
import com.calvera.conferencework.ui.fragement.confmanager.ConfWorkManagerFragment;
import com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteFragment;
import com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteItemVM;
import com.calvera.conferencework.ui.fragement.enact.ConfWorkEnactSignTimeFragment;
import com.calvera.conferencework.ui.record.ConfWorkRecordContainerActivity;
import com.calvera.conferencework.ui.scan.ConfWorkScanQRCodeActivity;
import router.FragmentRequest;
import router.FragmentRouter;

/**
 * Work-conference management against the server stand-in, logged in as the
 * manager of "wc1" and "wc2" ("doctor").
 */
@RunWith(RobolectricTestRunner.class)
public class ConfWorkManageTest {

    @Before
    public void setUp() throws Exception {
        Screens.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /** Logs in as the program does, through the login screen. */

    /** Management of a conference, opened as the detail screen opens it. */
    private static Activity openManagement(String workConferenceId) {
        // Routes to the manager fragment with the conference id in the "workConferenceId" extra,
        // as the detail screen does.
        FragmentRequest request = FragmentRouter.build(ConfWorkManagerFragment.class.getCanonicalName());
        request.extras.putString("workConferenceId", workConferenceId);
        request.start(RuntimeEnvironment.getApplication());
        return Screens.followStarted();
    }

    /** Taps a link of the management screen and follows the screen it opens. */
    private static Activity open(String link) {
        Screens.click(link);
        return Screens.followStarted();
    }

    private static Fragment page(Activity container) {
        // The page fragment sits in base_container of whichever activity the link started.
        return ((AppCompatActivity) container).getSupportFragmentManager()
                .findFragmentById(com.calvera.baseresource.R.id.base_container);
    }

    /** Hands the result of a screen that finished back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own intent stands in as the request, and its result code is passed
        // with no data; idling afterwards lets the caller react.
        Intent started = finished.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), null);
        Screens.idle();
    }

    /** Taps the view with this text on the given screen (finished screens stay attached here). */
    private static void clickIn(Activity screen, String text) {
        // Searches only this screen's window, so a match on another attached screen is never
        // taken.
        View found = findText(screen.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" on " + screen + ":\n" + Screens.texts(), found);
        found.performClick();
        Screens.idle();
    }

    private static View findText(View v, String text) {
        // contentEquals compares against any CharSequence, including styled text; the first
        // depth-first match wins.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText option(ConfWorkCreateVoteFragment form, int row) {
        // In each option row, child 1 is the text field and child 2 is the remove button.
        return (EditText) ((ViewGroup) form.binding.optionsList.getChildAt(row)).getChildAt(1);
    }

    /** Picks a date and time in the picker that is showing and confirms it. */
    private static void pick(int year, int month, int day, int hour, int minute) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The DatePicker's parent holds the DatePicker at index 0 and the TimePicker at index 1;
        // the month is zero-based, so pick(2027, 2, 10, 9, 0) shows as "2027-03-10 09:00".
        ViewGroup content = (ViewGroup) ((DatePicker) find(dialog.getWindow().getDecorView(), DatePicker.class)).getParent();
        ((DatePicker) content.getChildAt(0)).updateDate(year, month, day);
        ((TimePicker) content.getChildAt(1)).setHour(hour);
        ((TimePicker) content.getChildAt(1)).setMinute(minute);
        // The positive button confirms the choice; the screen then accepts or rejects the time.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    private static View find(View v, Class<?> type) {
        // The same depth-first search as findText, matching by view class instead of text.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void managementShowsTheConferenceToItsManagerOnly() {
        Screens.login("member");
        openManagement("wc1");
        // A non-manager gets a toast, and the conference title never shows.
        assertEquals("您没有该会议的管理权限", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.find("2026年度医院工作会议"));

        // Logged out first, so the next login replaces the member.
        ApiClient.getInstance().logout();
        Screens.login("doctor");
        openManagement("wc1");
        assertNotNull(Screens.find("2026年度医院工作会议"));
        assertNotNull(Screens.find("院办公室"));
        // Besides the title, the page must show the strings seeded for wc1 and the sign-in time
        // link.
        assertNotNull(Screens.find("4"));
        assertNotNull(Screens.find("签到时间设置"));
    }

    @Test
    public void createEditStartAndDeleteVotes() {
        Screens.login("doctor");
        openManagement("wc2");
        Activity votes = open("投票管理");
        // The vote list stays attached under the creation form, which is why later taps on it use
        // clickIn.
        Activity created = open("创建投票");
        ConfWorkCreateVoteFragment form = (ConfWorkCreateVoteFragment) page(created);

        // an empty title is rejected
        Screens.click("提交");
        // Submitting with no title stops on the client with a toast.
        assertEquals("请填写投票名称", ShadowToast.getTextOfLatestToast());

        // A 60-second voting time and a first option are filled in; the form starts with two
        // option rows, and adding one makes three.
        form.binding.autoMoveEditText.setText("科室排班表决");
        ((FragmentConfWorkCreateVoteBindingImpl) form.binding).votingTimeEdit.setText("60");
        option(form, 0).setText("同意");
        Screens.click("添加选项");
        List<ConfWorkCreateVoteItemVM> rows = form.adapter.getData();
        assertEquals(3, rows.size());
        // the tapped row goes, even when another row has the same (empty) text
        ConfWorkCreateVoteItemVM third = rows.get(2);
        ((ViewGroup) form.binding.optionsList.getChildAt(1)).getChildAt(2).performClick();
        Screens.idle();
        assertEquals(2, rows.size());
        // Identity rather than equality: the same view-model object now sits at index 1.
        assertSame(third, rows.get(1));
        // a vote keeps two options at least
        ((ViewGroup) form.binding.optionsList.getChildAt(1)).getChildAt(2).performClick();
        // With only two rows left, removal is refused with a toast and both rows stay.
        assertEquals("请最少保持两项数据", ShadowToast.getTextOfLatestToast());
        option(form, 1).setText("反对");
        Screens.click("提交");
        assertEquals("创建投票成功", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the form; returnResult then hands its result to the vote
        // list.
        assertTrue(created.isFinishing());
        returnResult(votes, created);
        assertNotNull(Screens.find("科室排班表决"));

        // edit: the form loads the vote, the new title is saved
        Activity edited = open("编辑");
        form = (ConfWorkCreateVoteFragment) page(edited);
        // The edit form is filled from the stored vote: its title and its first option.
        assertEquals("科室排班表决", form.binding.titleText.getText().toString());
        assertEquals("同意", option(form, 0).getText().toString());
        Screens.click("科室排班表决");
        form.binding.autoMoveEditText.setText("科室排班表决（修订）");
        Screens.click("提交");
        assertEquals("修改投票成功", ShadowToast.getTextOfLatestToast());
        returnResult(votes, edited);
        assertNotNull(Screens.find("科室排班表决（修订）"));

        // start, after the confirm
        clickIn(votes, "开始投票");
        // Starting asks for confirmation; afterwards the vote shows as running and the edit link
        // is gone.
        assertNotNull(Screens.find("确认该操作么?"));
        Screens.click("确定");
        assertNotNull(Screens.find("投票中"));
        assertNull(Screens.find("编辑"));

        // delete, after the confirm
        clickIn(votes, "删除");
        Screens.click("确定");
        // Looked up in the vote list's own view tree, since that screen is the one that must have
        // dropped the row.
        assertNull(findText(votes.getWindow().getDecorView(), "科室排班表决（修订）"));
    }

    @Test
    public void addAndDeleteSignInWindows() {
        Screens.login("doctor");
        openManagement("wc2");
        ConfWorkEnactSignTimeFragment windows = (ConfWorkEnactSignTimeFragment) page(open("签到时间设置"));
        FragmentConfWorkEnactSignTimeBindingImpl binding = (FragmentConfWorkEnactSignTimeBindingImpl) windows.binding;

        binding.startText.performClick();
        pick(2027, 2, 10, 9, 0);
        // Month 2 is March, so the start reads "2027-03-10 09:00".
        assertEquals("2027-03-10 09:00", binding.startText.getText().toString());
        // an end before the start is rejected
        binding.endText.performClick();
        // 08:30 on the same day is half an hour before the start, so it is refused and the end
        // field stays empty.
        pick(2027, 2, 10, 8, 30);
        assertEquals("不能选择比开始时间早的时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", binding.endText.getText().toString());
        binding.submitText.performClick();
        // Submitting with only a start is refused on the client.
        assertEquals("开始时间和结束时间都需要选择", ShadowToast.getTextOfLatestToast());

        binding.endText.performClick();
        pick(2027, 2, 10, 10, 30);
        binding.submitText.performClick();
        Screens.idle();
        assertNotNull(Screens.find("2027-03-10 09:00"));
        assertNotNull(Screens.find("2027-03-10 10:30"));
        // A successful submit adds the window to the list and clears the start field.
        assertEquals("", binding.startText.getText().toString());

        int before = windows.adapter.getItemCount();
        View added = null;
        // Finds the new row by its start text in child 0; child 3 of that row is its delete
        // control.
        for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) binding.recyclerView.getChildAt(i);
            if ("2027-03-10 09:00".contentEquals(((android.widget.TextView) row.getChildAt(0)).getText())) {
                added = row.getChildAt(3);
            }
        }
        added.performClick();
        Screens.idle();
        // Exactly one row fewer after the delete.
        assertEquals(before - 1, windows.adapter.getItemCount());
        assertNull(Screens.find("2027-03-10 09:00"));
    }

    @Test
    public void signInRecordsBySignedSearchAndSignType() {
        Screens.login("doctor");
        openManagement("wc1");
        ConfWorkRecordContainerActivity records = (ConfWorkRecordContainerActivity) open("签到记录");
        // Both names are on the signed-in tab before any filter is applied.
        assertNotNull(Screens.find("赵护士"));
        assertNotNull(Screens.find("陈主任"));

        // by sign type: remote selfie only
        Screens.click("签到方式");
        Screens.click("远程自拍签到");
        // Selecting remote selfie and confirming leaves only the record signed that way, and the
        // filter label stays visible.
        Screens.click("确定");
        assertNotNull(Screens.find("陈主任"));
        assertNull(Screens.find("赵护士"));
        assertNotNull(Screens.find("远程自拍签到"));

        // search by name, in the list on screen
        Screens.click("远程自拍签到");
        // The filter is reset to all before searching.
        Screens.click("全部");
        Screens.click("确定");
        records.keywordsEdit.setText("赵");
        // doSearch is called directly with the keyword typed into the field; the count text then
        // reads one person.
        records.doSearch("赵");
        Screens.idle();
        assertNotNull(Screens.find("赵护士"));
        assertNull(Screens.find("陈主任"));
        assertNotNull(Screens.find("共1人"));

        // not signed in: the other tab
        records.viewPager.setCurrentItem(1);
        // Pager page 1 is the not-signed-in list.
        Screens.idle();
        assertNotNull(Screens.find("李医生"));
    }

    @Test
    public void scanAParticipantsCodeSignsThemInOnce() {
        // the participant's own sign-in code, as the server gives it to them
        Screens.login("member");
        MutableLiveData<Resource<WorkConfSignQRCode>> code = new MutableLiveData<>();
        // The member fetches their own sign-in code for wc2 through the repository, then logs out
        // so the manager can scan it.
        new ConferenceRepository(ApiClient.getInstance()).getSignQRCode("wc2", code);
        Screens.idle();
        String text = code.getValue().getData().getSignQRCode();
        ApiClient.getInstance().logout();

        Screens.login("doctor");
        openManagement("wc2");
        ConfWorkScanQRCodeActivity scan = (ConfWorkScanQRCodeActivity) open("扫码签到");
        // the camera decodes the code: the view hands it to the screen's handler
        scan.scannerView.resultHandler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // Scanning a valid code shows a popup with the person's name and phone number.
        Screens.idle();
        assertEquals("签到成功，该人员可以参加会议", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.signInPopup.isShowing());
        assertEquals("王会员", scan.signInPopup.nameText.getText().toString());
        assertEquals("电话：13800000002", scan.signInPopup.mobileText.getText().toString());
        // The acknowledge button hides the popup.
        Screens.click("知道了");
        assertTrue(!scan.signInPopup.isShowing());

        // the same code again
        scan.scannerView.resultHandler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // A second scan of the same code is refused as already signed in.
        Screens.idle();
        assertEquals("该人员已签到，请勿重复签到！", ShadowToast.getTextOfLatestToast());
        // a code the server never gave
        scan.scannerView.resultHandler.handleResult(new Result("WCS-nothing", null, null, BarcodeFormat.QR_CODE));
        // A code the server never issued is rejected as invalid.
        Screens.idle();
        assertEquals("无效的签到二维码", ShadowToast.getTextOfLatestToast());
    }
}
