package member.apply.action;

import app.dialog.picker.PickerDialog;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

/**
 * Writes a dialog's choice into its form row: the text it shows, the value it sends.
 */
public class PickerSelectionListener implements PickerDialog.OnPickListener {
    public final MemberApplyFragment fragment;
    public final MemberApplyItemVM item;

    public PickerSelectionListener(MemberApplyFragment fragment, MemberApplyItemVM item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onPicked(String text, String value) {
        item.formValue = value;
        item.data = value;
        item.displayValue.setValue(text);
    }
}
