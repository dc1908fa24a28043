/*
 * Restores full window opacity after the popup closes, then calls the builder's dismiss listener
 * if one is set.
 */
package app.dialog.popup;

import android.widget.PopupWindow;

import shared.base.core.utils.AppUtils;

/**
 * 恢复窗口透明度，并将对话框的关闭事件传递给关闭监听器
 */
public class DismissForwarder implements PopupWindow.OnDismissListener {
    public final AlertPopup owner;

    public DismissForwarder(AlertPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.2 dimming applied in showPopup.
        AppUtils.setWindowAlpha(1.0f, owner.builder.context);
        if (owner.builder.dismissListener != null) {
            owner.builder.dismissListener.onDismiss();
        }
    }
}
