/*
 * Hands InputClick the fragment and InputType.TYPE_CLASS_TEXT; that choice of keyboard class is
 * all this subclass adds.
 */
package member.apply.action;

import android.text.InputType;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * 姓名: typed in.
 */
public class NameClick extends InputClick {

    public NameClick(MemberApplyFragment fragment) {
        super(fragment, InputType.TYPE_CLASS_TEXT);
    }
}
