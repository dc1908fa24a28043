/*
 * Lets the user choose a gender for the form from a two-entry picker.
 */
package member.apply.action;

import app.dialog.picker.SinglePickerDialog;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

import java.util.Arrays;

/**
 * 性别: 男 (male) or 女 (female).
 */
public class GenderClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public GenderClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        // Labels and values are paired by index: 男 goes with male and 女 goes with female.
        new SinglePickerDialog(MemberApplyFragment.createPicker(fragment, item, item.label.getValue(), null))
                .show(Arrays.asList("男", "女"), Arrays.asList("male", "female"));
    }
}
