/*
 * Asks the system for the permissions passed in the starting intent, after showing an optional
 * rationale toast. The answer goes to the static pendingCallback, which the caller must set before
 * starting this screen. The screen clears it and finishes before calling it, so a callback is not
 * run twice.
 */
package com.calvera.baselibrary.tools.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * A see-through screen that asks for permissions and tells the waiting callback the answer.
 */
public class PermissionActivity extends Activity {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_RATIONALE = "rationale";

    /** The callback of the request that is showing; one request at a time. */
    public static PermissionCallback pendingCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        if (rationale != null) {
            Toast.makeText(this, rationale, Toast.LENGTH_SHORT).show();
        }
        // Request code 1 is fixed; the result handler ignores it because each screen makes only
        // one request.
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which the system gives when the request is interrupted, counts as
        // denied; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        finish();
        if (callback != null) {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
