/*
 * Holds one process-wide OnClearListener in a static field; each call to the setter replaces the
 * previous listener.
 */
package app.oa.view.clear;

public class ClearListenerHolder {

    public static OnClearListener clearListener;

    public static void setOnClearListener(OnClearListener clearListener) {
        ClearListenerHolder.clearListener = clearListener;
    }
}
