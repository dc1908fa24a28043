/*
 * Hands InputClick the fragment and InputType.TYPE_CLASS_TEXT; that choice of keyboard class is
 * all this subclass adds.
 */
package member.apply.action;

import android.text.InputType;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * 毕业院校: typed in.
 */
public class SchoolClick extends InputClick {

    public SchoolClick(MemberApplyFragment fragment) {
        super(fragment, InputType.TYPE_CLASS_TEXT);
    }
}
