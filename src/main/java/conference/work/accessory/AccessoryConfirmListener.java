/*
 * Dialog button handler, used for any button: it dismisses the dialog first, then asks the item
 * view model given at construction to start its download.
 */
package conference.work.accessory;

import android.content.DialogInterface;

import com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryFragment;
import com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM;

public class AccessoryConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Set once in the constructor and must not be null, since every click calls download on it.
     */
    public  final   ConfWorkAccessoryItemVM viewModel;

    public AccessoryConfirmListener(ConfWorkAccessoryFragment fragment, ConfWorkAccessoryItemVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        viewModel.download();
    }
}
