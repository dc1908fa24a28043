/*
 * Holds one static dismiss callback; each set call replaces the previous one.
 */
package app.platform.conference.callback;

public class DismissCallbackHolder {

    public static DismissCallback callback;

    public static void setOnDismissListener(DismissCallback dismissCallback) {
        DismissCallbackHolder.callback = dismissCallback;
    }
}
