package com.calvera.oa.hainan.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanItemPostListBinding;
import com.calvera.oa.hainan.vm.OAPostDocItemVm;

import java.util.List;

public class OAItemPostDocListAdapter extends BaseBindAdapter<OAPostDocItemVm> {

    public OAPostDocItemVm.ItemCallback itemListener;

    public OAItemPostDocListAdapter(OAPostDocItemVm.ItemCallback itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.oa_hainan_item_post_list;
    }

    @Override
    public void bindItem(BaseBindViewHolder holder, OAPostDocItemVm vm) {
        ViewDataBinding binding = holder.getBinding();
        List<OAPostDocItemVm> items = getData();
        // indexOf compares with equals, so a view model equal to the first item also counts as
        // first. A null or empty list falls to the else branch and shows the top element.
        if (null != items && items.size() > 0 && items.indexOf(vm) == 0) {
            vm.showTop.set(false);
        } else {
            vm.showTop.set(true);
        }

        /*收发or拟稿 区分*/
        if (vm.handlers.get() != null) {
            // A null handlers value, or any value other than "out" or "in", leaves the remark,
            // icon and read fields as they were.
            switch (vm.handlers.get()) {
                case "out":
                    vm.itemRemark.set("收文时间 : ");
                    vm.flowNodeName.set("drawable://" + R.drawable.oa_hainan_ic_item_shouwen);
                    vm.read.set(false);
                    break;
                case "in":
                    vm.itemRemark.set("拟稿时间 : ");
                    vm.flowNodeName.set("drawable://" + R.drawable.oa_hainan_ic_item_nigao);
                    vm.read.set(true);
                    break;
                default:
                    break;
            }
        }
        // Bindings of another generated class are skipped, so this cast must stay in step with the
        // layout id above.
        if (null != binding && binding instanceof OaHainanItemPostListBinding) {
            ((OaHainanItemPostListBinding) binding).setVm(vm);
            ((OaHainanItemPostListBinding) binding).setListener(itemListener);
        }
    }
}
