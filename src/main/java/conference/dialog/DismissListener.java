/*
 * Dismiss listener for SignPopup that restores the activity window alpha to 1, then runs the
 * builder's dismiss listener if one is set.
 */
package conference.dialog;

import android.widget.PopupWindow;

import shared.base.core.utils.AppUtils;

public class DismissListener implements PopupWindow.OnDismissListener {
    public final SignPopup popup;

    public DismissListener(SignPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        AppUtils.setWindowAlpha(1f, popup.builder.activity);
        if (popup.builder.dismissListener != null) {
            popup.builder.dismissListener.onDismiss();
        }
    }
}
