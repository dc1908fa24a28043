/*
 * Lists users to choose for a next step, all in one layout, and binds each row's view model and
 * the constructor's callback into the generated binding. The first row in the adapter's data gets
 * showTop false so its top element is hidden. Every other row, and any row when the data list is
 * null or empty, gets true.
 */
package com.calvera.oa.hainan.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanItemPostNextPointUserChooseBinding;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;

import java.util.List;

public class OAItemPostDocNextPointUserAdapter extends BaseBindAdapter<OAPostDocItemNextPointVm> {

    public OAPostDocItemNextPointVm.NextPointCallback userListener;

    public OAItemPostDocNextPointUserAdapter(OAPostDocItemNextPointVm.NextPointCallback userListener) {
        this.userListener = userListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.oa_hainan_item_post_next_point_user_choose;
    }

    @Override
    public void bindItem(BaseBindViewHolder holder, OAPostDocItemNextPointVm vm) {
        ViewDataBinding binding = holder.getBinding();
        List<OAPostDocItemNextPointVm> items = getData();
        // indexOf scans the list with equals on every bind, so a view model equal to the first one
        // is also treated as first.
        if (null != items && items.size() > 0 && items.indexOf(vm) == 0) {
            vm.showTop.set(false);
        } else {
            vm.showTop.set(true);
        }
        // Only this layout's own binding class receives the view model and the callback.
        if (null != binding && binding instanceof OaHainanItemPostNextPointUserChooseBinding) {
            ((OaHainanItemPostNextPointUserChooseBinding) binding).setVm(vm);
            ((OaHainanItemPostNextPointUserChooseBinding) binding).setListener(userListener);
        }
    }
}
