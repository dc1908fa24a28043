package dorlanor.listener;

import common.view.dialog.input.InputDialog;

import com.calvera.dorlanor.activity.PersonalInfoEditActivity;

public class PersonalInfoPhoneListener implements InputDialog.OnInputListener {

    public final PersonalInfoEditActivity.EditHandler owner;

    public PersonalInfoPhoneListener(PersonalInfoEditActivity.EditHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onInput(String value) {
        // Stores the entered phone number as given, without any format check.
        owner.activity.viewModel.phone.set(value);

    }
}
