package app.core.lib.widget;

/**
 * What a screen does when its views ask for the title bar or the loading state to change.
 */
public interface BaseViewStateListener {

    void showToolBar();

    void hideToolBar();

    void showLoading();

    void dismissLoading();

    void showLoadingDialog(String content);
}
