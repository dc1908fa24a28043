/*
 * Binds each row of a dorlanor list to its DorlanorItemVm, with one shared handler taking the taps
 * of every row.
 */
package com.calvera.dorlanor.adapter;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.dorlanor.databinding.DorlanorItemListBinding;
import com.calvera.dorlanor.vm.DorlanorItemVm;

/**
 * The rows of a dorlanor list; their taps go to the handler.
 */
public class DorlanorItemAdapter extends BaseBindAdapter<DorlanorItemVm> {

    public final DorlanorItemVm.ItemHandler handler;

    public DorlanorItemAdapter(DorlanorItemVm.ItemHandler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return com.calvera.hebys.R.layout.dorlanor_item_list;
    }

    @Override
    public void bindItem(BaseBindViewHolder holder, DorlanorItemVm item) {
        // Runs each time a holder is reused, so setting vm and handler again makes the row's
        // listeners point at the new item.
        DorlanorItemListBinding binding = (DorlanorItemListBinding) holder.getBinding();
        binding.setVm(item);
        binding.setHandler(handler);
    }
}
