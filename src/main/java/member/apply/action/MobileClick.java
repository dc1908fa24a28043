/*
 * Hands InputClick the fragment and InputType.TYPE_CLASS_PHONE; that choice of keyboard class is
 * all this subclass adds.
 */
package member.apply.action;

import android.text.InputType;

import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * 联系电话: typed in.
 */
public class MobileClick extends InputClick {

    public MobileClick(MemberApplyFragment fragment) {
        super(fragment, InputType.TYPE_CLASS_PHONE);
    }
}
