/*
 * Callback interface with a single no-argument, no-result method, onClear.
 */
package app.oa.view.clear;

public interface OnClearListener {
    void onClear();
}
