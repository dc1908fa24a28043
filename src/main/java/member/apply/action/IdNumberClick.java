/*
 * ID number row: typed in as plain text through the shared input dialog.
 */
package member.apply.action;

import android.text.InputType;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * 身份证号码: typed in.
 */
public class IdNumberClick extends InputClick {

    public IdNumberClick(MemberApplyFragment fragment) {
        super(fragment, InputType.TYPE_CLASS_TEXT);
    }
}
