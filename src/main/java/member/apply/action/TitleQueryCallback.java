/*
 * Handles the answer to the title list query. Both outcomes hide the loading indicator; success
 * caches the titles in fragment.titlesByProfession and opens the title picker, and failure shows
 * the server's message as a short toast.
 */
package member.apply.action;

import android.widget.Toast;

import lib.core.base.utils.ToastUtils;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.Title;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen profession's titles came: kept under that profession, and the picker shows them.
 */
public class TitleQueryCallback implements NetResponseListener {
    public final MemberApplyFragment fragment;

    public TitleQueryCallback(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONResultO result) {
        fragment.hideLoading();
        List<Title> titles = result.getList(Title.class);
        // The key is the 职业 form value at the moment the answer arrives; a null list is stored as
        // an empty one, so an answered profession always has a non-null entry.
        fragment.titlesByProfession.put(fragment.workerType.formValue, titles != null ? titles : new ArrayList<>());
        MemberApplyFragment.showTitlePicker(fragment);
    }

    @Override
    public void onFailed(JSONResultO result) {
        fragment.hideLoading();
        ToastUtils.show(fragment.getContext(), result.getMessage(), Toast.LENGTH_SHORT);
    }
}
