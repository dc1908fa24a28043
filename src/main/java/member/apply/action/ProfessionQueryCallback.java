/*
 * Handles the answer to the profession list query. Both outcomes first hide the fragment's loading
 * indicator; success stores the list in fragment.professions and opens the profession picker, and
 * failure shows the server's message as a short toast.
 */
package member.apply.action;

import android.widget.Toast;

import lib.core.base.utils.ToastUtils;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.MedicalWorkerProfession;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The professions came: kept, and the picker shows them.
 */
public class ProfessionQueryCallback implements NetResponseListener {
    public final MemberApplyFragment fragment;

    public ProfessionQueryCallback(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONResultO result) {
        fragment.hideLoading();
        List<MedicalWorkerProfession> professions = result.getList(MedicalWorkerProfession.class);
        // A null list is replaced by an empty one, so fragment.professions is never null after a
        // success; unlike the nation callback, the picker is opened even when the list is empty.
        fragment.professions = professions != null ? professions : new ArrayList<>();
        MemberApplyFragment.showProfessionPicker(fragment);
    }

    @Override
    public void onFailed(JSONResultO result) {
        fragment.hideLoading();
        ToastUtils.show(fragment.getContext(), result.getMessage(), Toast.LENGTH_SHORT);
    }
}
