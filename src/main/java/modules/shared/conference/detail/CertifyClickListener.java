/*
 * Answers a button of an AlertPopup by routing to the application url from the detail activity;
 * the popup passed in is neither read nor dismissed here.
 */
package modules.shared.conference.detail;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.conference.ui.ConferenceDetailActivity;

import router.FragmentRouter;

/**
 * 去认证 of the detail's certification prompt: opens the medical staff application.
 */
public class CertifyClickListener implements AlertPopup.ButtonClickListener {
    public final ConferenceDetailActivity activity;

    public CertifyClickListener(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        FragmentRouter.build("calvera://biz/doctor/apply").start(activity);
    }
}
