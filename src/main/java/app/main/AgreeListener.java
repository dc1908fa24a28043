/*
 * Popup button handler that passes its start screen to StartActivity.checkPermissionThenStart on
 * any click, like the agree-and-continue one.
 */
package app.main;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.StartActivity;

/**
 * 同意: the storage permission, then the configuration.
 */
public class AgreeListener implements AlertPopup.ButtonClickListener {
    public final StartActivity activity;

    public AgreeListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        StartActivity.checkPermissionThenStart(activity);
    }
}
