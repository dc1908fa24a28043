/*
 * Lets the user pick one flow node from a list loaded by OAFlownodeVM and returns it to the
 * calling screen. handleIntent copies the extras into the view model, creates the list adapter,
 * starts the load with submit and observes flowNodes; pull-to-refresh calls submit again and
 * reuses that observer. Tapping an item writes its node into selectedNode. The confirm action
 * looks for an item whose selected flag is set and returns its FlowNodeDTO under the selected_DTO
 * extra with RESULT_OK.
 */
package com.calvera.oa.hainan.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import app.module.bind.view.toolbar.model.ConfirmListener;
import app.oa.view.flownode.FlowNodeChangeObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAActivity;
import com.calvera.oa.hainan.data.model.FlowNodeDTO;
import com.calvera.oa.hainan.databinding.OaHainanActivityFlownodeBinding;
import com.calvera.oa.hainan.databinding.OaHainanItemFlownodeBinding;
import com.calvera.oa.hainan.vm.OAFlownodeItemVM;
import com.calvera.oa.hainan.vm.OAFlownodeVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程节点选择
 */
public class FlowNodeActivity extends BaseOAActivity implements OAFlownodeItemVM.FlownodeItemListener, OnRefreshListener {


    /**
     * Created in handleIntent; bindVm gives this field to the RecyclerView, so the RecyclerView
     * gets null if bindVm runs first.
     */
    public BaseBindAdapter<OAFlownodeItemVM> adapter;

    /**
     * Kept so that each successful load can remove the previous observer before adding a new one.
     */
    private FlowNodeChangeObserver selectedNodeObserver;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_activity_flownode;
    }

    @Override
    public OAFlownodeVM createViewModel() {
        return (OAFlownodeVM) createViewModel(OAFlownodeVM.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        OaHainanActivityFlownodeBinding viewBinding = (OaHainanActivityFlownodeBinding) binding;
        // Only the view model is used; bindVm reaches the binding through the inherited binding
        // field.
        bindVm((OAFlownodeVM) viewModel);
    }

    @Override
    public void handleIntent(Intent intent) {
        ((OAFlownodeVM) viewModel).remark.setValue(intent.getStringExtra("intent_Pending_type"));
        ((OAFlownodeVM) viewModel).nodeId.setValue(intent.getStringExtra("newAuditId"));
        ((OAFlownodeVM) viewModel).operator.setValue(intent.getStringExtra("currentFlowNodeId"));
        ((OAFlownodeVM) viewModel).selectedNode.setValue((FlowNodeDTO) intent.getExtras().get("selected_DTO"));
        adapter = new BaseBindAdapter<OAFlownodeItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, OAFlownodeItemVM vm) {
                // Item bindings of any other type are left unbound.
                if (holder.getBinding() instanceof OaHainanItemFlownodeBinding) {
                    OaHainanItemFlownodeBinding itemViewBinding = (OaHainanItemFlownodeBinding) holder.getBinding();
                    itemViewBinding.setVm(vm);
                    // With this activity as lifecycle owner, the item's LiveData-backed views
                    // update while the activity is active.
                    itemViewBinding.setLifecycleOwner(FlowNodeActivity.this);
                    // Item taps come back through onNodeSelected.
                    itemViewBinding.setItemListener(FlowNodeActivity.this);
                }
            }

            @Override
            public int getItemLayoutId(int i) {
                return R.layout.oa_hainan_item_flownode;
            }
        };
        ((OAFlownodeVM) viewModel).submit();
        ((OAFlownodeVM) viewModel).flowNodes.observe(this, new Observer<Resource<List<FlowNodeDTO>>>() {
            @Override
            public void onChanged(Resource<List<FlowNodeDTO>> listResource) {
                // A null resource is ignored.
                if (listResource != null) {
                    if (listResource.isFailed()) {
                        // Failure and success both stop the pull-to-refresh indicator, while the
                        // loading state leaves it running.
                        onRequestFailed(FlowNodeActivity.this);
                        ((OaHainanActivityFlownodeBinding) binding).refreshLayout.finishRefresh();
                    } else if (listResource.isLoading()) {
                        onRequestLoading(FlowNodeActivity.this);
                    } else if (listResource.isSucceed()) {
                        onRequestSucceed(FlowNodeActivity.this);
                        List<FlowNodeDTO> nodeDTOS = listResource.getData();
                        List<OAFlownodeItemVM> itemVMS = new ArrayList<>();
                        // A null or empty list is not applied, so items from an earlier load stay
                        // on screen and no new observer is added.
                        if (nodeDTOS != null && nodeDTOS.size() > 0) {
                            for (FlowNodeDTO node : nodeDTOS) {
                                itemVMS.add(new OAFlownodeItemVM(node));
                            }
                            adapter.setData(itemVMS);
                            // Removing the old observer keeps repeated refreshes from stacking
                            // observers on selectedNode.
                            if (selectedNodeObserver != null) {
                                ((OAFlownodeVM) viewModel).selectedNode.removeObserver(selectedNodeObserver);
                            }
                            selectedNodeObserver = new FlowNodeChangeObserver(new NodeSelectionHandler());
                            ((OAFlownodeVM) viewModel).selectedNode.observe(FlowNodeActivity.this, selectedNodeObserver);
                        }
                        ((OaHainanActivityFlownodeBinding) binding).refreshLayout.finishRefresh();
                    }
                }
            }
        });
        getToolbarVM().rightText.set("确定");
    }

    @Override
    public ConfirmListener createConfirmCallback() {
        return new ConfirmListener() {
            @Override
            public void onConfirm() {
                // With no items, confirm does nothing.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    return;
                }
                int selectedCount = 0;
                int selectedIndex = -1;
                // If several items are selected, the last one wins. Example: items 1 and 3
                // selected gives selectedCount 2 and selectedIndex 3.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // A null selected value counts as not selected.
                    if (adapter.getData().get(i).selected.getValue() != null && adapter.getData().get(i).selected.getValue()) {
                        selectedCount++;
                        selectedIndex = i;
                    }
                }

                // The reply uses the same selected_DTO key as the incoming extra, so the caller
                // reads the choice back under that key.
                if (selectedCount > 0) {
                    FlowNodeDTO dto = adapter.getData().get(selectedIndex).getNode();
                    Intent backIntent = new Intent();
                    backIntent.putExtra("selected_DTO", dto);
                    setResult(RESULT_OK,backIntent);
                    finish();
                } else {
                    // Shows a toast saying nothing is selected and keeps the screen open.
                    showToast("没有选中");
                }

            }
        };
    }

    /**
     * Binds the screen's view model, makes its LiveData-driven views follow this activity's
     * lifecycle, attaches the adapter and routes pull-to-refresh to onRefresh.
     */
    public void bindVm(OAFlownodeVM vm) {
        ((OaHainanActivityFlownodeBinding) binding).setVm(vm);
        ((OaHainanActivityFlownodeBinding) binding).setLifecycleOwner(this);
        ((OaHainanActivityFlownodeBinding) binding).recyclerView.setAdapter(adapter);
        ((OaHainanActivityFlownodeBinding) binding).refreshLayout.setOnRefreshListener(this);
    }

    /**
     * The node goes into selectedNode, which the FlowNodeChangeObserver added after a successful
     * load is watching.
     */
    @Override
    public void onNodeSelected(OAFlownodeItemVM selectedVm) {
        ((OAFlownodeVM) viewModel).selectedNode.setValue(selectedVm.getNode());
    }

    /** Lets the list's selection observer reach this screen. */
    public class NodeSelectionHandler {
        /**
         * Refers to the enclosing activity instance.
         */
        public final FlowNodeActivity activity = FlowNodeActivity.this;
    }

    /**
     * Used by the flowNodes observer: loading shows the indicator, and success and failure both
     * hide it.
     */
    public static void onRequestLoading(FlowNodeActivity activity) {
        activity.showLoading();
    }

    public static void onRequestSucceed(FlowNodeActivity activity) {
        activity.hideLoading();
    }

    public static void onRequestFailed(FlowNodeActivity activity) {
        activity.hideLoading();
    }

    /**
     * Reloads the list; the result arrives through the flowNodes observer set up in handleIntent,
     * which also ends the refresh animation.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((OAFlownodeVM) viewModel).submit();
    }


}
