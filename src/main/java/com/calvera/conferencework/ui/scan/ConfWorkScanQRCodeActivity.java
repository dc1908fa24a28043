/*
 * Scans a QR code, signs its holder into one work conference, and shows the returned attendee in a
 * popup. onCreate requires the workConferenceId extra and records the logged-in user's id as the
 * manager id. Each non-empty scan result is sent with both ids to the sign-in API on an IO thread,
 * and the response reaches ConfWorkSignInObserver on the main thread; the observer is given this
 * activity. showSignInDialog fills in and shows the popup, and dismissing the popup restarts
 * scanning. The static helpers let any caller holding the activity show a message.
 */
package com.calvera.conferencework.ui.scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.platform.conference.data.repository.ConferenceApi;
import app.platform.core.data.response.ApiResponse;
import app.shared.base.net.ApiClient;
import shared.base.core.utils.AppUtils;
import com.google.zxing.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.calvera.baseresource.common.zxing.base.BaseViewZxingActivity;
import com.calvera.conferencework.R;
import com.calvera.conferencework.model.entity.WorkConfSignInRecord;
import com.calvera.conferencework.model.qo.WorkConfQRScanSignInQO;

import conference.dialog.SignPopup;
import conference.work.scan.ConfWorkSignInObserver;

public class ConfWorkScanQRCodeActivity extends BaseViewZxingActivity {

    public SignPopup signInPopup;

    /**
     * 当前扫码的签到的会议 ID
     */
    public String workConferenceId;
    /**
     * 管理者ID
     */
    public String managerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No sign-in request can be built without a conference id, so the activity closes. The
        // return stops the manager id lookup from running on a finishing activity.
        workConferenceId = getIntent().getStringExtra("workConferenceId");
        if (TextUtils.isEmpty(workConferenceId)) {
            showMessage("未获取到id");
            finish();
            return;
        }
        managerId = ApiClient.getInstance().getLoginUser().getId();
    }

    @Override
    public void onScanResult(Result result, Bitmap barcode) {
        // An empty decode only shows a message; no request is sent.
        if (TextUtils.isEmpty(result.getText())) {
            showMessage("扫码失败");
        } else {
            WorkConfQRScanSignInQO signInQO = new WorkConfQRScanSignInQO();
            signInQO.setWorkConferenceId(workConferenceId);
            signInQO.setManagerId(managerId);
            signInQO.setSignQRCode(result.getText());

            // The request runs on Schedulers.io() and the observer is called on the main thread,
            // so the observer may touch views such as the popup.
            ApiClient.getInstance()
                    .getServiceFactory()
                    .create(ConferenceApi.class)
                    .signInByQrCode(signInQO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConfWorkSignInObserver(this));
        }
    }

    public final void showSignInDialog(ApiResponse<WorkConfSignInRecord> response) {
        String avatarUrl;
        WorkConfSignInRecord record = response.getData();
        // Each field is read in its own try block, because a null record makes every getter throw.
        // In that case the avatar falls back to the bundled default head image and the text fields
        // fall back to empty strings. If the image map has no "default" key, get returns null and
        // the image load below is skipped.
        try {
            avatarUrl = record.getSpecImageMap().get("default");
        } catch (Exception e) {
            avatarUrl = "drawable://" + R.drawable.photo_account_head_default;
        }
        String userName;
        try {
            userName = record.getUserName();
        } catch (Exception e) {
            userName = "";
        }
        String workUnit;
        try {
            workUnit = record.getWorkUnit();
        } catch (Exception e) {
            workUnit = "";
        }
        String title;
        try {
            title = record.getTitle();
        } catch (Exception e) {
            title = "";
        }

        String mobile;
        try {
            mobile = record.getMobile();
        } catch (Exception e) {
            mobile = "";
        }

        SignPopup.Builder builder = new SignPopup.Builder(this);
        builder.name = userName;
        builder.organization = workUnit;
        builder.titleName = title;
        builder.mobile = mobile;
        builder.outsideTouchable = false;
        builder.focusable = false;
        // Dismissing the popup restarts the scanner and clears the scan state, so the next code
        // can be read.
        builder.dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resumeScanning(ConfWorkScanQRCodeActivity.this);
                clearScanState();
            }
        };
        // The popup is kept in signInPopup. Whether it is shown at a gravity position or as a
        // drop-down depends on whether the builder has an anchor view, and no anchor is set here.
        signInPopup = new SignPopup(builder, null);

        SignPopup popup = signInPopup;
        // 没有锚点时在父视图中显示，否则显示在锚点下方
        if (popup.builder.view == null) {
            View parentView = popup.rootView;
            SignPopup.Builder popupBuilder = popup.builder;
            popup.showAtLocation(parentView, popupBuilder.gravity, popupBuilder.xOffset, popupBuilder.yOffset);
        } else {
            popup.showAsDropDown(popup.builder.view, popup.builder.xOffset, popup.builder.yOffset);
        }
        // Dims the activity window to 20% opacity behind the popup.
        AppUtils.setWindowAlpha(0.2F, popup.builder.activity);
        // Each text line is a label string resource followed by its value, and an empty value
        // leaves just the label. For example, an empty mobile shows only the phone label.
        popup.nameText.setText(!TextUtils.isEmpty(popup.builder.name) ? popup.builder.name : "");
        TextView phoneText = popup.mobileText;
        phoneText.setText(popup.builder.activity.getResources().getString(R.string.work_conf_scan_dialog_phone)
                + (!TextUtils.isEmpty(popup.builder.mobile) ? popup.builder.mobile : ""));
        TextView titleText = popup.titleText;
        titleText.setText(popup.builder.activity.getResources().getString(R.string.work_conf_scan_dialog_title)
                + (!TextUtils.isEmpty(popup.builder.titleName) ? popup.builder.titleName : ""));
        TextView unitText = popup.organizationText;
        unitText.setText(popup.builder.activity.getResources().getString(R.string.work_conf_scan_dialog_unit)
                + (!TextUtils.isEmpty(popup.builder.organization) ? popup.builder.organization : ""));
        if (avatarUrl != null) {
            AppUtils.loadImage(popup.headImage, avatarUrl);
        }
    }

    /**
     * Static wrapper so the dismiss listener, and any other caller holding the activity, can
     * restart scanning.
     */
    public static void resumeScanning(ConfWorkScanQRCodeActivity activity) {
        activity.startScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The three helpers behave the same way: String.valueOf turns a null message into the text
     * "null" before it is shown.
     */
    public static void showText(ConfWorkScanQRCodeActivity activity, CharSequence message) {
        activity.showMessage(String.valueOf(message));
    }

    public static void showToast(ConfWorkScanQRCodeActivity activity, CharSequence message) {
        activity.showMessage(String.valueOf(message));
    }

    public static void showHint(ConfWorkScanQRCodeActivity activity, CharSequence title) {
        activity.showMessage(String.valueOf(title));
    }
}
