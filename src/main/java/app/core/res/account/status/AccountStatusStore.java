package app.core.res.account.status;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account status kept on the device (0 when there is none).
 */
public class AccountStatusStore {

    public final SharedPreferences preferences;

    public AccountStatusStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("account_status", Context.MODE_PRIVATE);
    }

    public static AccountStatusStore getInstance(Context context) {
        return new AccountStatusStore(context);
    }

    /** The stored status; with clear it is forgotten once read. */
    public int getStatus(boolean clear) {
        int status = preferences.getInt("status", 0);
        if (clear) {
            preferences.edit().remove("status").apply();
        }
        return status;
    }
}
