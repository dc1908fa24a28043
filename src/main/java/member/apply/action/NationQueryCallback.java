/*
 * Handles the answer to the nation list query: success parses the list into fragment.nations and
 * opens the nation picker, and failure shows the server's message as a short toast.
 */
package member.apply.action;

import android.widget.Toast;

import lib.core.base.utils.ToastUtils;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.membership.data.model.entity.Nation;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

/**
 * The nations came: kept, and the picker shows them.
 */
public class NationQueryCallback implements NetResponseListener {
    public final MemberApplyFragment fragment;

    public NationQueryCallback(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONResultO result) {
        fragment.nations = result.getList(Nation.class);
        // A null or empty list opens nothing and shows no message, yet fragment.nations still
        // takes that null or empty value.
        if (fragment.nations != null && !fragment.nations.isEmpty()) {
            MemberApplyFragment.showNationPicker(fragment);
        }
    }

    @Override
    public void onFailed(JSONResultO result) {
        ToastUtils.show(fragment.getContext(), result.getMessage(), Toast.LENGTH_SHORT);
    }
}
