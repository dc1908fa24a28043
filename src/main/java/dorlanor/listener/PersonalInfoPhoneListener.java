/*
 * Writes the confirmed text from the phone input dialog into the edit activity's view model phone
 * field exactly as typed.
 */
package dorlanor.listener;

import shared.common.resource.view.dialog.input.InputDialogs;

import com.calvera.dorlanor.activity.PersonalInfoEditActivity;

public class PersonalInfoPhoneListener implements InputDialogs.ConfirmListener {

    public final PersonalInfoEditActivity.EditHandler owner;

    public PersonalInfoPhoneListener(PersonalInfoEditActivity.EditHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onConfirm(String value) {
        owner.activity.viewModel.phone.set(value);

    }
}
