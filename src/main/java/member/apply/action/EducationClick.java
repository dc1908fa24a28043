/*
 * Education row: typed in as plain text through the shared input dialog.
 */
package member.apply.action;

import android.text.InputType;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * 学历: typed in.
 */
public class EducationClick extends InputClick {

    public EducationClick(MemberApplyFragment fragment) {
        super(fragment, InputType.TYPE_CLASS_TEXT);
    }
}
