/*
 * Picker of belong areas that lists each area by its name.
 */
package member.apply.action;

import android.app.Activity;

import common.widget.BasePicker;

import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * The belong areas (所属区域).
 */
public class BelongAreaPicker extends BasePicker<CommonMap> {
    public final MemberApplyFragment fragment;

    public BelongAreaPicker(MemberApplyFragment fragment, Activity activity, int width, int height) {
        super(activity, width, height);
        this.fragment = fragment;
    }

    /**
     * Each row's text is the area's name.
     */
    @Override
    public String getItemText(CommonMap item) {
        return item.getName();
    }
}
