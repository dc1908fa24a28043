/*
 * Writes a chosen major into the fragment's major row.
 */
package member.apply.action;

import common.widget.BasePicker;

import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * A major into 专业.
 */
public class MajorTypeChosenListener implements BasePicker.OnItemChosenListener<DoctorMajorType> {
    public final MemberApplyFragment fragment;

    public MajorTypeChosenListener(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChosen(DoctorMajorType item) {
        // The row keeps the whole item, sends its id, and shows its name; the item must not be
        // null.
        fragment.majorType.data = item;
        fragment.majorType.formValue = item.getId();
        fragment.majorType.displayValue.setValue(item.getName());
    }
}
