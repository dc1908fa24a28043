package com.calvera.baseresource.common.zxing.base;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calvera.baseresource.R;
import com.calvera.baseresource.base.BaseActivity;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * A screen that scans codes with the camera: each decoded code goes to onScanResult, and the
 * scanner reads the next one after clearScanState.
 */
public abstract class BaseViewZxingActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scannerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_zxing);
        setBackIcon();
        scannerView = findViewById(R.id.base_zxing_scanner);
    }

    @Override
    public void onResume() {
        super.onResume();
        startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    /** Opens the camera (again) and hands what it decodes to this screen. */
    public void startScan() {
        scannerView.stopCamera();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    /** A read stops the preview: this reads the next code. */
    public void clearScanState() {
        scannerView.resumeCameraPreview(this);
    }

    @Override
    public void handleResult(Result result) {
        onScanResult(result, null);
    }

    /** A decoded code; the scanner gives no picture of it, so barcode is null. */
    public abstract void onScanResult(Result result, Bitmap barcode);
}
