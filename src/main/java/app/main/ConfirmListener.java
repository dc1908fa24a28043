/*
 * Popup button handler whose only step on a click is setting the privacy-agreed flag on the
 * process-wide ApiClient instance to true.
 */
package app.main;

import android.view.View;

import app.dialog.popup.AlertPopup;

import app.shared.base.net.ApiClient;

import com.calvera.StartActivity;

/**
 * 确定 when the configuration can't be loaded: loads it again.
 */
public class ConfirmListener implements AlertPopup.ButtonClickListener {
    public final StartActivity activity;

    public ConfirmListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertPopup popup, View button) {
        ApiClient.getInstance().setPrivacyAgreed(true);
    }
}
