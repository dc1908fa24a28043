/*
 * Popup button handler that finishes its held start screen when the user gives up, so the app does
 * not go on past it.
 */
package app.main;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.StartActivity;

/**
 * 退出应用 when the configuration can't be loaded.
 */
public class RetryExitListener implements AlertPopup.ButtonClickListener {
    public final StartActivity activity;

    public RetryExitListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        activity.finish();
    }
}
