package lib.core.base.account;

import android.content.Context;

import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.user.entity.User;

/**
 * Who is logged in, from the API client.
 */
public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        return getLoginUser(context) != null;
    }

    /** Null when nobody is logged in. */
    public static User getLoginUser(Context context) {
        return ApiClient.getInstance().getLoginUser();
    }

    /** Ends the session of the doctor who is logged in. */
    public static void clearDoctorSession(Context context) {
        ApiClient.getInstance().logout();
    }
}
