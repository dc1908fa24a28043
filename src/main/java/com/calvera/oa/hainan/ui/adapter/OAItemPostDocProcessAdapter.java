/*
 * Adapts approval records to rows of oa_hainan_item_post_process, each bound through its vm.
 */
package com.calvera.oa.hainan.ui.adapter;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanItemPostProcessBinding;
import com.calvera.oa.hainan.vm.OAPostDocItemProgressVm;

/**
 * Approval records, one row each: who, when, the opinion.
 */
public class OAItemPostDocProcessAdapter extends BaseBindAdapter<OAPostDocItemProgressVm> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.oa_hainan_item_post_process;
    }

    @Override
    public void bindItem(BaseBindViewHolder holder, OAPostDocItemProgressVm vm) {
        // showTop is false only for the first row. For data [a, b, c], a gets false and b and c
        // get true. indexOf goes by equals, so an item equal to an earlier one shares that item's
        // index, and an item not in the list gets -1 and therefore true.
        vm.showTop.set(getData().indexOf(vm) != 0);
        if (holder.getBinding() instanceof OaHainanItemPostProcessBinding) {
            ((OaHainanItemPostProcessBinding) holder.getBinding()).setVm(vm);
        }
    }
}
