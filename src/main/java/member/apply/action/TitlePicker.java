/*
 * A BasePicker of Title entities for the 职称 row, labelling each by its name; it keeps the owning
 * fragment and passes the activity and the caller's width and height to BasePicker.
 */
package member.apply.action;

import android.app.Activity;

import common.widget.BasePicker;

import com.calvera.baselibrary.model.base.entity.Title;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * The titles (职称) of the chosen profession.
 */
public class TitlePicker extends BasePicker<Title> {
    public final MemberApplyFragment fragment;

    public TitlePicker(MemberApplyFragment fragment, Activity activity, int width, int height) {
        super(activity, width, height);
        this.fragment = fragment;
    }

    @Override
    public String getItemText(Title item) {
        return item.getName();
    }
}
