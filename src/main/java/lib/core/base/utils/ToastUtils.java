/*
 * Shows a short toast message.
 */
package lib.core.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages on screen.
 */
public class ToastUtils {

    public static void show(Context context, String text, int duration) {
        // The toast is made from the application context of the given one, so the context must not
        // be null.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
