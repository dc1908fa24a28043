/*
 * Each scan result from the zxing base activity is posted, together with the conference_id extra,
 * to PATH_QRCODE_SIGN_IN. The server's answer text on success, or its message on failure, is shown
 * as a toast. clearScanState then readies the scanner for the next code. The title comes from
 * conference_title.
 */
package com.calvera.conference.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.baseresource.common.zxing.base.BaseViewZxingActivity;
import com.google.zxing.Result;

/**
 * Scans attendees' sign-in QR codes of a conference (conference_id, conference_title): each code
 * scanned signs its attendee in on site; the answer is told and scanning goes on.
 */
public class ScanQRCodeActivity extends BaseViewZxingActivity {

    public static final String PATH_QRCODE_SIGN_IN = "/conference/qrcode/sign_in";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("conference_title"));
        setBackIcon();
    }

    @Override
    public void onScanResult(Result result, Bitmap barcode) {
        QRCodeSignInCommand command = new QRCodeSignInCommand();
        command.conferenceId = getIntent().getStringExtra("conference_id");
        // The scanned text is sent unparsed; the server reads the conference and user from it.
        command.qrcode = result.getText();
        PostEngine.requestObject(PATH_QRCODE_SIGN_IN, command, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO answer) {
                // Set on every success, so the caller learns at least one attendee was signed in
                // even if later scans fail.
                setResult(RESULT_OK);
                showToast(answer.getObject(String.class));
                // Called on both outcomes, so a failed code doesn't end the scanning.
                clearScanState();
            }

            @Override
            public void onFailed(JSONResultO answer) {
                showToast(answer.getMessage());
                clearScanState();
            }
        });
    }

    public static class QRCodeSignInCommand extends BaseCommand {
        public String conferenceId;
        public String qrcode;
    }
}
