/*
 * On a tap of the 政治面貌 row, shows the entries held in MemberApplyVM.politicalResult in a
 * single-choice dialog. If the LiveData already holds a success, its data is shown at once;
 * otherwise a one-shot observer is attached and loadPoliticalMaps is called, and the next settled
 * value opens the dialog or shows a failure toast. show turns the entries into parallel name and
 * id lists for SinglePickerDialog.
 */
package member.apply.action;

import androidx.lifecycle.Observer;

import app.dialog.picker.SinglePickerDialog;
import app.shared.base.data.model.Resource;
import lib.core.base.utils.ToastUtils;

import android.widget.Toast;

import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.membership.ui.member.apply.MemberApplyFragment;
import com.calvera.membership.ui.member.apply.MemberApplyItemVM;
import com.calvera.membership.ui.member.apply.MemberApplyVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 政治面貌: one of the server's "political" entries, loaded at the first tap.
 */
public class PoliticalIdClick implements MemberApplyItemVM.ItemClickListener {
    public final MemberApplyFragment fragment;

    public PoliticalIdClick(MemberApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MemberApplyItemVM item) {
        MemberApplyVM vm = (MemberApplyVM) fragment.viewModel;
        Resource<List<CommonMap>> loaded = vm.politicalResult.getValue();
        if (loaded != null && loaded.isSucceed()) {
            show(item, loaded.getData());
            return;
        }
        vm.politicalResult.observe(fragment, new Observer<Resource<List<CommonMap>>>() {
            @Override
            public void onChanged(Resource<List<CommonMap>> resource) {
                // LiveData replays its current value on observe, so the value seen before the load
                // is skipped, as are null and loading states; only a fresh settled result gets
                // past.
                if (resource == null || resource == loaded || resource.isLoading()) {
                    return;
                }
                // Removed before acting, so each tap shows at most one dialog or toast and later
                // reloads do not reopen it.
                vm.politicalResult.removeObserver(this);
                if (resource.isFailed()) {
                    ToastUtils.show(fragment.getContext(), resource.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    show(item, resource.getData());
                }
            }
        });
        vm.loadPoliticalMaps();
    }

    public void show(MemberApplyItemVM item, List<CommonMap> maps) {
        List<String> texts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Null data gives two empty lists; each index in texts and ids comes from the same entry.
        if (maps != null) {
            for (CommonMap map : maps) {
                texts.add(map.getName());
                ids.add(map.getId());
            }
        }
        new SinglePickerDialog(MemberApplyFragment.createPicker(fragment, item, item.label.getValue(), null))
                .show(texts, ids);
    }
}
