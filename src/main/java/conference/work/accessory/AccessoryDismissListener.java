/*
 * Dialog button handler whose only action, for any button index, is to dismiss the dialog it
 * belongs to.
 */
package conference.work.accessory;

import android.content.DialogInterface;

import com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryFragment;

public class AccessoryDismissListener implements DialogInterface.OnClickListener {

    public AccessoryDismissListener(ConfWorkAccessoryFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
