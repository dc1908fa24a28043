/*
 * Popup button handler that, whichever popup or button fired it, passes its start screen to
 * StartActivity.checkPermissionThenStart.
 */
package app.main;

import android.view.View;

import app.dialog.popup.AlertPopup;

import com.calvera.StartActivity;

/**
 * 同意并继续: the storage permission, then the configuration.
 */
public class AgreeAndContinueListener implements AlertPopup.ButtonClickListener {
    /**
     * The screen handed on at each click; set once by the constructor.
     */
    public final StartActivity activity;

    public AgreeAndContinueListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        StartActivity.checkPermissionThenStart(activity);
    }
}
