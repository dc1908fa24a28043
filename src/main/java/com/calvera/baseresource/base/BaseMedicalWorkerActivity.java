package com.calvera.baseresource.base;

import android.text.TextUtils;

/**
 * 仅对医务人员开放的Activity
 */

public class BaseMedicalWorkerActivity extends BaseActivity {

    @Override
    public void onStart() {

        super.onStart();
        // Applies only when the package is com.calvera.yangzhou; other builds admit every user.
        // Rechecked on each onStart.
        if (!isDoctorUser() && TextUtils.equals(getPackageName(), "com.calvera.yangzhou")) {
            showToast("该版块未向您开放，请先认证为医务人员");
            finish();
        }
    }


}
