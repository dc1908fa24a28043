package support.modules.conference.ui;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.conference.ui.SignupInformationActivity;

/**
 * 确定 of the sign-up notice: a way of joining that is paid and not yet paid gets its order (and
 * the pay screen); any other signs up at once. businessType is the server's name of the way
 * (live / scene); whether it is paid is asked by the screen's own name of it (online / offline).
 */
public class StayConfirmListener implements AlertPopup.ButtonClickListener {
    public final SignupInformationActivity activity;
    public final String businessType;

    public StayConfirmListener(SignupInformationActivity activity, String businessType) {
        this.activity = activity;
        this.businessType = businessType;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        if (activity.needPay(activity.joinType)) {
            activity.createSignupOrder(activity.conferenceId, businessType);
        } else {
            activity.applyJoin(businessType);
        }
    }
}
