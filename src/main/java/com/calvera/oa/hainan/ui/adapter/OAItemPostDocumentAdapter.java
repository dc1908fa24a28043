/*
 * Binds each document summary row to its layout and gives the binding the row's view model and the
 * list callback. The callback is set through setDocListState. The row first in the adapter's data
 * hides its top element, and all others show it.
 */
package com.calvera.oa.hainan.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanItemDocumentBinding;
import com.calvera.oa.hainan.vm.OAPostDocVm;

import java.util.List;

public class OAItemPostDocumentAdapter extends BaseBindAdapter<OAPostDocVm> {

    public OAPostDocVm.DocVmCallback documentListener;

    public OAItemPostDocumentAdapter(OAPostDocVm.DocVmCallback documentListener) {
        this.documentListener = documentListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.oa_hainan_item_document;
    }

    @Override
    public void bindItem(BaseBindViewHolder holder, OAPostDocVm vm) {
        ViewDataBinding binding = holder.getBinding();
        List<OAPostDocVm> items = getData();
        // indexOf returns the first equal element, so two equal view models in the list both count
        // as first and both hide the top.
        if (null != vm && null != items && items.size() > 0 && items.indexOf(vm) == 0) {
            vm.showTop.set(false);
        } else {
            vm.showTop.set(true);
        }
        // The callback goes in through setDocListState, the variable this layout declares, rather
        // than setListener.
        if (null != binding && binding instanceof OaHainanItemDocumentBinding) {
            ((OaHainanItemDocumentBinding) binding).setVm(vm);
            ((OaHainanItemDocumentBinding) binding).setDocListState(documentListener);
        }
    }
}
