/*
 * Writes the confirmed text from the name input dialog into the edit activity's view model name
 * field, reaching the activity through the EditHandler it was given.
 */
package dorlanor.listener;

import shared.common.resource.view.dialog.input.InputDialogs;

import com.calvera.dorlanor.activity.PersonalInfoEditActivity;

/**
 * 姓名监听
 */
public class PersonalInfoNameListener implements InputDialogs.ConfirmListener {


    public final PersonalInfoEditActivity.EditHandler owner;

    public PersonalInfoNameListener(PersonalInfoEditActivity.EditHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onConfirm(String value) {
        owner.activity.viewModel.name.set(value);
    }
}
