/*
 * Credit card number row: typed in as plain text through the shared input dialog.
 */
package member.apply.action;

import android.text.InputType;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * 学分卡号: typed in.
 */
public class IcNumberClick extends InputClick {

    public IcNumberClick(MemberApplyFragment fragment) {
        super(fragment, InputType.TYPE_CLASS_TEXT);
    }
}
