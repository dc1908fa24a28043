/*
 * Draws a 240dp square QR code of the text conference_id:userId under the conference title, and
 * adds a signed line when the sign_flag extra is true.
 */
package com.calvera.conference.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.calvera.conference.R;
import com.google.zxing.WriterException;

import shared.base.core.utils.AppUtils;

/**
 * The user's on-site sign-in QR code of a conference (conference_id), for the organizer to scan;
 * sign_flag says the user has signed in already.
 */
public class QRCodeActivity extends ConfFormActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.conf_qrcode_title));
        // Joins the conference id and user id with a colon: id c1 and user u9 give c1:u9, and no
        // current user gives c1: with nothing after the colon.
        String content = getIntent().getStringExtra("conference_id") + ":" + (currentUser == null ? "" : currentUser.getId());
        ImageView code = new ImageView(this);
        try {
            Bitmap bitmap = AppUtils.createQrCode(content, dp(240));
            code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            showToast(e.getMessage());
        }
        container.addView(code, new LinearLayout.LayoutParams(dp(240), dp(240)));
        if (getIntent().getBooleanExtra("sign_flag", false)) {
            addText(getString(R.string.conf_live_signed), R.color.colorPrimary);
        }
    }
}
