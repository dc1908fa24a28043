package app.module.bind.view.toolbar.model;

/**
 * Hears a tap on a title bar's right text.
 */
public interface ConfirmListener {

    void onConfirm();
}
