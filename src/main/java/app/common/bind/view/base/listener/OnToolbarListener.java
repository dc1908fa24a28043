package app.common.bind.view.base.listener;

/**
 * A bound title bar's actions: its right text (onConfirm) and its back arrow (onConfirmDefault).
 */
public interface OnToolbarListener {

    void onConfirm();

    void onConfirmDefault();
}
