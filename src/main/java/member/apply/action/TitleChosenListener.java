/*
 * When a title is picked, fills the 职称 row: the Title entity as data, its id as the form value,
 * and its name as the shown text through displayValue.
 */
package member.apply.action;

import common.widget.BasePicker;

import com.calvera.baselibrary.model.base.entity.Title;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * A title into 职称.
 */
public class TitleChosenListener implements BasePicker.OnItemChosenListener<Title> {
    public final MemberApplyFragment fragment;

    public TitleChosenListener(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChosen(Title item) {
        fragment.title.data = item;
        fragment.title.formValue = item.getId();
        fragment.title.displayValue.setValue(item.getName());
    }
}
