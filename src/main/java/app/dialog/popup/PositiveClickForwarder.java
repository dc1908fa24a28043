/*
 * Closes the popup, then passes the tapped positive button to the builder's positive listener, if
 * any.
 */
package app.dialog.popup;

import android.view.View;

/**
 * 关闭对话框，并将positive点击传递到监听器
 */
public class PositiveClickForwarder implements View.OnClickListener {
    public final AlertPopup owner;

    public PositiveClickForwarder(AlertPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The listener is called after dismiss, so it is too late for it to keep the popup open
        // from here.
        owner.dismiss();
        if (owner.builder.positiveListener != null) {
            owner.builder.positiveListener.onClick(owner, view);
        }
    }
}
