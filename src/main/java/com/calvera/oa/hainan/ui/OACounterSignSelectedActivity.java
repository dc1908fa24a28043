package com.calvera.oa.hainan.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import app.core.base.util.json.JsonUtils;
import app.module.bind.view.toolbar.model.ConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAActivity;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.databinding.OaHainanActivityFlowstaffBinding;
import com.calvera.oa.hainan.databinding.OaHainanItemFlowstaffBinding;
import com.calvera.oa.hainan.vm.OACounterSignItemVM;
import com.calvera.oa.hainan.vm.OACounterSignVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lets the user tick countersign staff and returns the ticked ones as JSON. It is also the
 * pull-to-refresh listener through b.
 */
public class OACounterSignSelectedActivity extends BaseOAActivity implements OACounterSignItemVM.CounterSignItemListener, OnRefreshListener {

    public BaseBindAdapter<OACounterSignItemVM> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_activity_flowstaff;
    }

    @Override
    public OACounterSignVM createViewModel() {
        return (OACounterSignVM) createViewModel(OACounterSignVM.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel model) {
        OaHainanActivityFlowstaffBinding flowBinding = (OaHainanActivityFlowstaffBinding) binding;
        setupBinding((OACounterSignVM) model);
    }

    @Override
    public void handleIntent(Intent intent) {
        getToolbarVM().title.set("会签人员选择");

        ((OACounterSignVM) viewModel).signId.setValue(intent.getStringExtra("newAuditId"));
        // Earlier choices arrive as JSON under the same key the result is sent back with, so a
        // caller can pass the last result in to restore the ticks. A missing or empty string
        // leaves signChiefs as the view model already holds it.
        if (!TextUtils.isEmpty(intent.getStringExtra("AUDITOR_COUNTERSIGN_LIST_STR_KEY"))){
            ((OACounterSignVM) viewModel).signChiefs = JsonUtils.listFromJson(intent.getStringExtra("AUDITOR_COUNTERSIGN_LIST_STR_KEY"), SignChiefVO.class);
        }

        adapter = new BaseBindAdapter<OACounterSignItemVM>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.oa_hainan_item_flowstaff;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, OACounterSignItemVM itemVM) {
                ViewDataBinding viewBinding = holder.getBinding();
                // Only item bindings of the flowstaff layout are wired; any other binding is left
                // as is.
                if (viewBinding instanceof OaHainanItemFlowstaffBinding){
                    OaHainanItemFlowstaffBinding binding = (OaHainanItemFlowstaffBinding) viewBinding;
                    binding.setVm(itemVM);
                    // The lifecycle owner lets the item's LiveData fields redraw the row when they
                    // change.
                    binding.setLifecycleOwner(OACounterSignSelectedActivity.this);
                    binding.setItemListener(OACounterSignSelectedActivity.this);
                }
            }
        };

        ((OACounterSignVM) viewModel).loadSignChiefs();
        ((OACounterSignVM) viewModel).resultLiveData.observe(this, new Observer<Resource<Map<String, String>>>() {
            @Override
            public void onChanged(Resource<Map<String, String>> mapResource) {
                if (mapResource != null) {
                    // A failed load hides the spinner and ends any refresh; the list keeps its
                    // previous items.
                    if (mapResource.isFailed()) {
                        dismissLoading();
                        ((OaHainanActivityFlowstaffBinding) binding).refreshLayout.finishRefresh();
                    } else if (mapResource.isLoading()) {
                        showLoading();
                    } else if (mapResource.isSucceed()) {
                        dismissLoading();
                        List<OACounterSignItemVM> temp = new ArrayList<>();
                        if (mapResource.getData() != null) {
                            Set<Map.Entry<String, String>> chiefSet = mapResource.getData().entrySet();
                            // Each map entry is one person, with the key as id and the value as
                            // name, and always starts unticked. Display order follows the map's
                            // iteration order. Null data gives an empty list.
                            for (Map.Entry<String, String> chief : chiefSet) {
                                SignChiefVO signChiefVO = new SignChiefVO();
                                signChiefVO.setId(chief.getKey());
                                signChiefVO.setName(chief.getValue());
                                signChiefVO.setCheck(false);
                                temp.add(new OACounterSignItemVM(signChiefVO));
                            }
                        }
                        // A reload rebuilds every item. The only ticks kept are those in
                        // signChiefs that have check set and an id equal to a loaded signerId.
                        // Ticks made on screen since the last confirm are not carried over.
                        if (((OACounterSignVM) viewModel).signChiefs != null && ((OACounterSignVM) viewModel).signChiefs.size() > 0) {
                            for (SignChiefVO signChiefVO : ((OACounterSignVM) viewModel).signChiefs) {
                                for (OACounterSignItemVM itemVM : temp) {
                                    if (signChiefVO.getCheck() && TextUtils.equals(signChiefVO.getId(), itemVM.signerId.getValue())) {
                                        itemVM.checked.setValue(true);
                                    }
                                }
                            }
                        }
                        adapter.setData(temp);
                        ((OaHainanActivityFlowstaffBinding) binding).refreshLayout.finishRefresh();
                    }
                }
            }
        });
        getToolbarVM().rightText.set("确定");
    }

    public void setupBinding(OACounterSignVM flowStaffVM) {
        ((OaHainanActivityFlowstaffBinding) binding).setVm(flowStaffVM);
        ((OaHainanActivityFlowstaffBinding) binding).setLifecycleOwner(this);

        // 下拉刷新
        ((OaHainanActivityFlowstaffBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((OaHainanActivityFlowstaffBinding) binding).recyclerView.setAdapter(adapter);
    }

    @Override
    public ConfirmListener createConfirmCallback() {
        return new ConfirmListener() {
            @Override
            public void onConfirm() {
                ((OACounterSignVM) viewModel).signChiefs.clear();
                List<OACounterSignItemVM> list = adapter.getData();
                for (OACounterSignItemVM item : list) {
                    if (item.checked.getValue()) {
                        SignChiefVO signChiefVO = new SignChiefVO();
                        signChiefVO.setId(item.signerId.getValue());
                        signChiefVO.setName(item.signerName.getValue());
                        signChiefVO.setCheck(item.checked.getValue());
                        ((OACounterSignVM) viewModel).signChiefs.add(signChiefVO);
                    }
                }
                // With nothing ticked, the screen stays open and sets no result, and signChiefs is
                // left empty.
                if (((OACounterSignVM) viewModel).signChiefs.size() <= 0) {
                    showToast("请选择人员");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("AUDITOR_COUNTERSIGN_LIST_STR_KEY", JsonUtils.toJson(((OACounterSignVM) viewModel).signChiefs));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };
    }

    @Override
    public void onItemSelected(OACounterSignItemVM itemVM) {
        // A null checked value is never toggled.
        if (itemVM.checked.getValue() != null) {
            itemVM.checked.setValue(!itemVM.checked.getValue());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((OACounterSignVM) viewModel).loadSignChiefs();
    }

}
