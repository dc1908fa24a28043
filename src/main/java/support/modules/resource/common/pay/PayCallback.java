package support.modules.resource.common.pay;

/**
 * How a pay screen's result is told to the screen that started it.
 */
public interface PayCallback {
    void onCancel();

    void onSuccess();

    void onFailed(String msg);
}
