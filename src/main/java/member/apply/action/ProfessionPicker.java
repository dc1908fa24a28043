/*
 * A BasePicker of MedicalWorkerProfession entries for the 职业 row, each shown by its name; it holds
 * the owning fragment and passes the activity and the caller's width and height to BasePicker.
 */
package member.apply.action;

import android.app.Activity;

import common.widget.BasePicker;

import com.calvera.baselibrary.model.base.entity.MedicalWorkerProfession;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * The professions (职业).
 */
public class ProfessionPicker extends BasePicker<MedicalWorkerProfession> {
    public final MemberApplyFragment fragment;

    public ProfessionPicker(MemberApplyFragment fragment, Activity activity, int width, int height) {
        super(activity, width, height);
        this.fragment = fragment;
    }

    @Override
    public String getItemText(MedicalWorkerProfession item) {
        return item.getName();
    }
}
