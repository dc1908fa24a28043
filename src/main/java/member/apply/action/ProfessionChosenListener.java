/*
 * When a profession is picked, fills the 职业 row: the entity as data, its id as the form value, and
 * its name as the shown text.
 */
package member.apply.action;

import common.widget.BasePicker;

import com.calvera.baselibrary.model.base.entity.MedicalWorkerProfession;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * A profession into 职业 (its id, which the title picker asks by).
 */
public class ProfessionChosenListener implements BasePicker.OnItemChosenListener<MedicalWorkerProfession> {
    public final MemberApplyFragment fragment;

    public ProfessionChosenListener(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChosen(MedicalWorkerProfession item) {
        fragment.workerType.data = item;
        // TitleQueryCallback files fetched titles under this form value, so the title cache is
        // keyed by profession id.
        fragment.workerType.formValue = item.getId();
        fragment.workerType.displayValue.setValue(item.getName());
    }
}
