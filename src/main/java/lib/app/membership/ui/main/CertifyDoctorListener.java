/*
 * Sends the user from the medical-worker prompt to the doctor certification page.
 */
package lib.app.membership.ui.main;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.membership.ui.main.MemberMainActivity;

import router.FragmentRouter;

/**
 * [认证医务人员] of the medical-worker prompt: the doctor certification page.
 */
public class CertifyDoctorListener implements AlertPopup.ButtonClickListener {
    public final MemberMainActivity activity;

    public CertifyDoctorListener(MemberMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        // The popup is closed before the route starts, so it does not stay behind the new page.
        popup.dismiss();
        // The route is a fixed URI, started with the context that contextOf returns for the
        // activity.
        FragmentRouter.route("calvera://biz/doctor/apply").start(MemberMainActivity.contextOf(activity));
    }
}
