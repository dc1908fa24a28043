/*
 * Shows next-step choices, picking one of two layouts per row from the row's check flag.
 * getItemViewType maps check to 1 or 0, and getItemLayoutId turns that back into the full layout
 * for 1 or the second layout for 0. When the adapter is attached to a grid, the span lookup reads
 * the same flag, so the row type and its width both follow check. bindItem hides the top element
 * only on the first row in the data and hands the callback to every bound row.
 */
package com.calvera.oa.hainan.ui.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanItemDelNextPointBinding;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;

import java.util.List;

public class OAItemPostDocNextPointAdapter extends BaseBindAdapter<OAPostDocItemNextPointVm> {

    public OAPostDocItemNextPointVm.NextPointCallback nextPointListener;

    public OAItemPostDocNextPointAdapter(OAPostDocItemNextPointVm.NextPointCallback nextPointListener) {
        this.nextPointListener = nextPointListener;

    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Any non-zero type takes the full layout; getItemViewType yields 1 only for a checked
        // row.
        if (viewType != 0) {
            return R.layout.oa_hainan_item_del_next_point;
        } else {
            return R.layout.oa_hainan_item_del_next_point_gone;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row is fetched by adapter position from the data list, and its check flag decides
        // the type the RecyclerView uses to pick or recycle a holder.
        OAPostDocItemNextPointVm document = (OAPostDocItemNextPointVm) getData().get(position);
        return document.check.get() ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup. Under any other manager, span sizes are not
        // set here and check only changes the layout.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: a checked row spans 4 columns and an unchecked row returns 0.
                    return ((OAPostDocItemNextPointVm) getItem(position)).check.get() ? 4 : 0;
                }
            });
        }
    }

    @Override
    public void bindItem(BaseBindViewHolder holder, OAPostDocItemNextPointVm vm) {
        ViewDataBinding binding = holder.getBinding();
        List<OAPostDocItemNextPointVm> items = getData();
        // An empty or null list falls to the else branch, so showTop is true there.
        if (null != items && items.size() > 0 && items.indexOf(vm) == 0) {
            vm.showTop.set(false);
        } else {
            vm.showTop.set(true);
        }
        if (null != binding && binding instanceof OaHainanItemDelNextPointBinding) {
            ((OaHainanItemDelNextPointBinding) binding).setVm(vm);
            ((OaHainanItemDelNextPointBinding) binding).setListener(nextPointListener);
        }
    }
}
