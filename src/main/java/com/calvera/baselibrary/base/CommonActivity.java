/*
 * Base screen that shows toasts and a single loading dialog held in commonLoadingDialog. When a
 * subclass returns true from needLoginCheck, it sends a logged-out user to the login route and
 * closes itself during onStart. onDestroy dismisses the dialog so it does not outlive the screen.
 */
package com.calvera.baselibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.lib.widget.LoadingDialog;
import lib.core.base.account.LoginChecker;
import router.FragmentRouter;

/**
 * The base of every screen: messages, the loading dialog and, where a screen asks for it, the
 * login gate.
 */
public class CommonActivity extends AppCompatActivity implements View.OnClickListener {

    public LoadingDialog commonLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so coming back to the screen after logging
        // out still redirects.
        if (needLoginCheck() && !LoginChecker.isLoggedIn(this)) {
            FragmentRouter.build("calvera://biz/user/login").navigate(this);
            // Finishing takes the protected screen off the back stack, so going back from login
            // does not return to it.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the super call, so it is not left showing on a screen
        // being destroyed.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onClick(View v) {
    }

    /** Whether only a logged-in user may see this screen. */
    public boolean needLoginCheck() {
        return false;
    }

    /** Whether a swipe from the edge closes this screen. */
    public boolean canSwipeBack() {
        return true;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toast(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showInfo(CharSequence message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        showLoadingDialog("正在加载,请稍后");
    }

    public void showLoadingDialog(String content) {
        // No dialog is shown on a closing screen, and a call made while one is already visible
        // does nothing, so repeated calls keep a single dialog.
        if (isFinishing() || (commonLoadingDialog != null && commonLoadingDialog.isShowing())) {
            return;
        }
        commonLoadingDialog = new LoadingDialog(this);
        commonLoadingDialog.messageView.setText(content);
        commonLoadingDialog.show();
    }

    public void dismissLoading() {
        if (commonLoadingDialog != null && commonLoadingDialog.isShowing()) {
            commonLoadingDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next showLoadingDialog
        // builds a new one.
        commonLoadingDialog = null;
    }

    public void hideLoading() {
        dismissLoading();
    }
}
