/*
 * Callback contract with one no-argument method, run when something is dismissed.
 */
package app.platform.conference.callback;

public interface DismissCallback {
    void onDismiss();
}
