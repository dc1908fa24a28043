/*
 * Writes a chosen area into the fragment's belong-area row.
 */
package member.apply.action;

import common.widget.BasePicker;

import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * An area into 所属区域 (its key is sent).
 */
public class BelongAreaChosenListener implements BasePicker.OnItemChosenListener<CommonMap> {
    public final MemberApplyFragment fragment;

    public BelongAreaChosenListener(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChosen(CommonMap item) {
        // The row keeps the whole item, sends its id, and shows its name; the item must not be
        // null.
        fragment.belongArea.data = item;
        fragment.belongArea.formValue = item.getId();
        fragment.belongArea.displayValue.setValue(item.getName());
    }
}
