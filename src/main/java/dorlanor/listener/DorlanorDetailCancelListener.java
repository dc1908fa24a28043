/*
 * Dialog button handler whose only effect, for any button, is dismissing the dialog.
 */
package dorlanor.listener;

import android.content.DialogInterface;

import com.calvera.dorlanor.activity.DorlanorDetailActivity;

public class DorlanorDetailCancelListener implements DialogInterface.OnClickListener {

    public DorlanorDetailCancelListener(DorlanorDetailActivity.CancelCallback callback) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
