/*
 * Popup button handler that reopens the privacy dialog through StartActivity.showPrivacyDialog
 * with its held screen, whichever button fired it.
 */
package app.main;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.StartActivity;

/**
 * 不同意: asks once more, with the privacy policy.
 */
public class DisagreeListener implements AlertPopup.ButtonClickListener {
    public final StartActivity activity;

    public DisagreeListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        StartActivity.showPrivacyDialog(activity);
    }
}
