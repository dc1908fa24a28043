/*
 * When a nation is picked, fills the fragment's nation row in three parts: the Nation entity as
 * data, its name as the form value, and the same name as the shown text through displayValue.
 */
package member.apply.action;

import common.widget.BasePicker;

import com.calvera.membership.data.model.entity.Nation;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * A nation into 民族 (its name is sent).
 */
public class NationChosenListener implements BasePicker.OnItemChosenListener<Nation> {
    public final MemberApplyFragment fragment;

    public NationChosenListener(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChosen(Nation item) {
        fragment.nation.data = item;
        fragment.nation.formValue = item.getName();
        fragment.nation.displayValue.setValue(item.getName());
    }
}
