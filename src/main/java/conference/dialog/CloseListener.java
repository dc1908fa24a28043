/*
 * Click listener that dismisses the given SignPopup; SignPopup attaches one to its close text.
 */
package conference.dialog;

import android.view.View;

public class CloseListener implements View.OnClickListener {
    public final SignPopup popup;

    public CloseListener(SignPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
