/*
 * Shows a week-ahead usage timeline for one business record passed in through the fragment
 * arguments. initData builds the adapter, observes the view model's mapped timeline and starts the
 * load. bindViewModel then attaches the binding, the view model and that adapter to the layout.
 * Results arrive as a Resource: failures become a toast and successes replace the adapter data.
 */
package com.calvera.oa.hainan.ui.timeline;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.databinding.OaHainanFragmentTimelineListBinding;
import com.calvera.oa.hainan.databinding.OaHainanItemTimelineBinding;

import java.util.List;

public class OAUseTimelineListFragment extends BaseOAFragment {

    public OAUseTimelineListFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_timeline_list;
    }

    /**
     * Called from bindViewModel. The recycler view gets whatever adapter holds at that moment;
     * adapter is assigned in initData, which runs before.
     */
    public void initBinding() {
        ((OaHainanFragmentTimelineListBinding) binding).setLifecycleOwner(this);
        ((OaHainanFragmentTimelineListBinding) binding).setModel((OAUseTimelineListVM) viewModel);
        ((OaHainanFragmentTimelineListBinding) binding).recyclerView.setAdapter(adapter);

    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel model) {
        initBinding();
    }

    @Override
    public OAUseTimelineListVM createViewModel() {
        return (OAUseTimelineListVM) createViewModel(OAUseTimelineListVM.class);
    }

    public String type;
    public String businessNumber;

    public BaseBindAdapter<OAUseTimelineItemVM> adapter;

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getToolbarVM().title.set("未来一周使用情况");

        // Every row uses the same item layout, so getItemLayoutId ignores the index.
        adapter = new BaseBindAdapter<OAUseTimelineItemVM>() {
            @Override
            public int getItemLayoutId(int index) {
                return R.layout.oa_hainan_item_timeline;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, OAUseTimelineItemVM data) {
                // The instanceof check skips a holder whose binding is another type instead of
                // failing on the cast. Setting the fragment as lifecycle owner lets LiveData
                // inside the item model update the row.
                if (holder.getBinding() instanceof OaHainanItemTimelineBinding) {
                    OaHainanItemTimelineBinding binding = (OaHainanItemTimelineBinding) holder.getBinding();
                    binding.setLifecycleOwner(OAUseTimelineListFragment.this);
                    binding.setModel(data);
                }
            }
        };

        ((OAUseTimelineListVM) viewModel).timelineItems.observe(this, new Observer<Resource<List<OAUseTimelineItemVM>>>() {
            @Override
            public void onChanged(Resource<List<OAUseTimelineItemVM>> listResource) {
                // A null resource, which the view model emits for a null input, is ignored, as is
                // any state that is neither failed nor succeeded.
                if (listResource != null) {
                    if (listResource.isFailed()) {
                        showToast(listResource.getMessage());
                    } else if (listResource.isSucceed()) {
                        adapter.setData(listResource.getData());
                    }
                }
            }
        });

        // Both the "type" and "business_number" arguments must be non-null to load. A missing
        // bundle or either missing key leaves the matching field null and shows the toast instead
        // of calling load.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            businessNumber = getArguments().getString("business_number");
        }

        if (type != null && businessNumber != null) {
            ((OAUseTimelineListVM) viewModel).load(type, businessNumber);
        } else {
            showToast("未获业务信息！");
        }

    }

}
