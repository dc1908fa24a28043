/*
 * Sends users who are not logged in to the login route and closes itself, checking again on every
 * onStart.
 */
package com.calvera.baseresource.base;

/**
 * 需要用户登录的Activity
 *
 */

public class BaseUserLoginActivity extends BaseActivity {

    @Override
    public void onStart() {
        super.onStart();
        if (!isLoggedIn()) {
            navigateToLogin();
            finish();
        }
    }

}
