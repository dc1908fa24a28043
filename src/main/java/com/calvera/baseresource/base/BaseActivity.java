/*
 * Adds a single loading dialog and keyboard dismissal on top of the toolbar activity. showLoading
 * and showLoadingDialog create and show a LoadingDialog only when none is showing and the activity
 * is not flagged destroyed. dismissLoading and onDestroy close it and drop the reference, so the
 * next request builds a fresh one.
 */
package com.calvera.baseresource.base;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import app.core.lib.widget.LoadingDialog;

/**
 * 通用Activity
 */

public class BaseActivity extends BaseToolbarActivity {

    /**
     * 加载Dialog
     */
    public LoadingDialog loadingDialog;

    @Override
    public void dismissLoading() {
        // The reference is cleared only after a showing dialog is dismissed, so a later
        // showLoadingDialog call starts from null and creates a new instance.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("正在加载,请稍后");
    }

    @Override
    public void showLoadingDialog(String content) {
        // isDestroyed reports the flag from BaseLogicActivity, which is set at the end of its
        // onDestroy.
        if (isDestroyed()) {
            return;
        }
        // While a dialog is up, a second call is ignored, text included: showLoading followed by
        // showLoadingDialog("x") keeps the first message.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        //加载动画
        loadingDialog = new LoadingDialog(this);
        loadingDialog.messageView.setText(content);
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before super.onDestroy so it does not outlive the activity window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs for each touch event that no view consumed, so tapping empty space hides the soft
        // keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onTouchEvent(event);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }


}
