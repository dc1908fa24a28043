/*
 * Binds each opinion row to its layout, giving the binding the row view model and the callback
 * from the constructor. The row first in the adapter's data hides its top element. Other rows, and
 * a null or empty data list, show it.
 */
package com.calvera.oa.hainan.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanItemPostOpinnionBinding;
import com.calvera.oa.hainan.vm.OAPostDocItemOpinionVm;

import java.util.List;

public class OAItemPostDocOpinionAdapter extends BaseBindAdapter<OAPostDocItemOpinionVm> {

    public OAPostDocItemOpinionVm.OpinionCallback opinionListener;

    public OAItemPostDocOpinionAdapter(OAPostDocItemOpinionVm.OpinionCallback opinionListener) {
        this.opinionListener = opinionListener;

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.oa_hainan_item_post_opinnion;
    }

    @Override
    public void bindItem(BaseBindViewHolder holder, OAPostDocItemOpinionVm vm) {
        ViewDataBinding binding = holder.getBinding();
        List<OAPostDocItemOpinionVm> items = getData();
        // vm is tested for null before indexOf here, and any failed test leads to the else branch.
        if (null != vm && null != items && items.size() > 0 && items.indexOf(vm) == 0) {
            vm.showTop.set(false);
        } else {
            vm.showTop.set(true);
        }
        // The cast ties this adapter to the binding class generated for the opinion layout above.
        if (null != binding && binding instanceof OaHainanItemPostOpinnionBinding) {
            ((OaHainanItemPostOpinnionBinding) binding).setVm(vm);
            ((OaHainanItemPostOpinnionBinding) binding).setListener(opinionListener);
        }

    }

}
