/*
 * Popup button handler that finishes its held start screen, so the app does not go on past it.
 */
package app.main;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.StartActivity;

/**
 * 退出应用 after declining the privacy policy.
 */
public class ExitAppListener implements AlertPopup.ButtonClickListener {
    public final StartActivity activity;

    public ExitAppListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        activity.finish();
    }
}
