package shared.common.resource.view.dialog.input;

/**
 * What the input dialogs hand back.
 */
public final class InputDialogs {

    private InputDialogs() {
    }

    public interface ConfirmListener {
        void onConfirm(String text);
    }
}
