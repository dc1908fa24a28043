/*
 * Picker of majors that lists each one by its name.
 */
package member.apply.action;

import android.app.Activity;

import common.widget.BasePicker;

import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * The majors (专业).
 */
public class MajorTypePicker extends BasePicker<DoctorMajorType> {
    public final MemberApplyFragment fragment;

    public MajorTypePicker(MemberApplyFragment fragment, Activity activity, int width, int height) {
        super(activity, width, height);
        this.fragment = fragment;
    }

    /**
     * Each row's text is the major's name.
     */
    @Override
    public String getItemText(DoctorMajorType item) {
        return item.getName();
    }
}
