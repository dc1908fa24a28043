package lib.app.membership.ui.main;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.membership.ui.main.MemberMainActivity;

/**
 * [立即申请] of the join prompt: the apply form (or the apply status).
 */
public class ApplyMembershipListener implements AlertPopup.ButtonClickListener {
    public final MemberMainActivity activity;

    public ApplyMembershipListener(MemberMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        popup.dismiss();
        MemberMainActivity.startApplyFlow(activity);
    }
}
