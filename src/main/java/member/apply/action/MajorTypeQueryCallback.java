/*
 * Handles the majors query: on success it stores the list and opens the picker, and on failure it
 * only shows the message.
 */
package member.apply.action;

import android.widget.Toast;

import lib.core.base.utils.ToastUtils;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The majors came: kept, and the picker shows them.
 */
public class MajorTypeQueryCallback implements NetResponseListener {
    public final MemberApplyFragment fragment;

    public MajorTypeQueryCallback(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONResultO result) {
        List<DoctorMajorType> types = result.getList(DoctorMajorType.class);
        // A missing list becomes an empty one, so the picker never gets null.
        fragment.doctorMajorTypes = types != null ? types : new ArrayList<>();
        MemberApplyFragment.showMajorTypePicker(fragment);
    }

    /**
     * On failure the stored list is left unchanged and no picker opens.
     */
    @Override
    public void onFailed(JSONResultO result) {
        ToastUtils.show(fragment.getContext(), result.getMessage(), Toast.LENGTH_SHORT);
    }
}
