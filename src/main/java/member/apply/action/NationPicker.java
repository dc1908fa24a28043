/*
 * A BasePicker of Nation entities for the 民族 row, labelling each entry by its name; it keeps the
 * owning fragment and passes the activity and the caller's width and height to BasePicker.
 */
package member.apply.action;

import android.app.Activity;

import common.widget.BasePicker;

import com.calvera.membership.data.model.entity.Nation;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * The nations (民族).
 */
public class NationPicker extends BasePicker<Nation> {
    public final MemberApplyFragment fragment;

    public NationPicker(MemberApplyFragment fragment, Activity activity, int width, int height) {
        super(activity, width, height);
        this.fragment = fragment;
    }

    @Override
    public String getItemText(Nation item) {
        return item.getName();
    }
}
