/*
 * Shows a large QR code of the address passed in the "url" intent extra. onCreate binds the image
 * view first, and then loadUrlAndShow reads the extra and draws the code.
 */
package com.calvera.setting.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import shared.base.core.utils.AppUtils;
import com.google.zxing.WriterException;

import com.calvera.baseresource.base.BaseActivity;
import com.calvera.setting.R;

/**
 * 设置-分享-页面
 *
 */
public class ShareAppActivity extends BaseActivity {

    public ImageView codeImage;
    public String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        setTitle("二维码");
        setBackIcon();
        // Must run before loadUrlAndShow, because showQrCode writes to codeImage.
        initImageView();
        loadUrlAndShow();
    }

    public void showQrCode(String shareString) {
        Bitmap qrImg = null;
        try {
            // On a WriterException the bitmap stays null and the image view shows nothing.
            qrImg = AppUtils.createQrCode(shareString, 500);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        codeImage.setImageBitmap(qrImg);
    }

    public void initImageView() {
        codeImage = findViewById(R.id.img_code);


    }

    public void loadUrlAndShow(){
        Intent intent = getIntent();
        // getExtras returns null when the starting intent has no extras, so this screen must be
        // opened with the "url" extra, as the settings screen does.
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url");

        showQrCode(url);
    }
}
