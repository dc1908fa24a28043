/*
 * Closes the popup, then passes the tapped negative button to the builder's negative listener, if
 * any.
 */
package app.dialog.popup;

import android.view.View;

/**
 * 关闭对话框，并将negative点击传递到监听器
 */
public class NegativeClickForwarder implements View.OnClickListener {

    public final AlertPopup owner;

    public NegativeClickForwarder(AlertPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Dismissal runs before the listener, so the listener always sees a popup that has already
        // been dismissed.
        owner.dismiss();
        if (owner.builder.negativeListener != null) {
            owner.builder.negativeListener.onClick(owner, view);
        }
    }
}
