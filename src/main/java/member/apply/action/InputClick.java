package member.apply.action;

import shared.common.resource.view.dialog.input.InputDialog;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;

/**
 * A text row of the apply form: the input dialog edits its text, and 确定 keeps it as what the
 * row shows and sends.
 */
public abstract class InputClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;
    public final int inputType;

    public InputClick(MemberApplyFragment fragment, int inputType) {
        this.fragment = fragment;
        this.inputType = inputType;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        InputDialog.Builder builder = new InputDialog.Builder(fragment.getActivity());
        builder.title = item.label.getValue();
        builder.content = item.displayValue.getValue();
        builder.inputType = inputType;
        builder.confirmText = "确定";
        builder.callback = input -> {
            String text = input.trim();
            item.formValue = text;
            item.data = text;
            item.displayValue.setValue(text);
        };
        new InputDialog(builder).show();
    }
}
