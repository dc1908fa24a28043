/*
 * Shows the vote results for one conference as a pull-to-refresh list of subjects, and each row
 * holds a nested list of options. newInstance packs the id and four display flags into arguments.
 * initData copies them into ConfWorkVoteResultListVM, builds the outer adapter, starts observing
 * resultsLiveData and triggers the first load. Each success rebuilds every row model and inner
 * adapter. bindViewModel wires the binding, the adapter and the refresh layout from the adapter
 * and flags that initData has set.
 */
package com.calvera.conferencework.ui.fragement.voteresult;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.platform.conference.callback.DismissCallback;
import app.platform.conference.callback.DismissCallbackHolder;
import app.shared.base.data.model.Resource;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteResultItemBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteResultListBinding;
import com.calvera.conferencework.model.entity.WorkConfVoteResultDetail;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of vote results for one conference. Calling onRefresh reloads the list for the same
 * conference id.
 */
public class ConfWorkVoteResultListFragment extends BaseConferenceWorkFragment
        implements ConfWorkVoteResultListVM.VoteResultListener, OnRefreshListener {

    public BaseBindAdapter<ConfWorkVoteResultItemVM> adapter;

    /**
     * These keys must match the ones read in initData. The id under workConferenceId is required,
     * and a missing boolean reads as false.
     */
    public static ConfWorkVoteResultListFragment newInstance(String workConferenceId,
                                                             boolean isToolbarShow,
                                                             boolean needRefresh,
                                                             boolean isNeedLoadDialog,
                                                             boolean isNeedShowCloseBtn) {
        ConfWorkVoteResultListFragment fragment = new ConfWorkVoteResultListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("workConferenceId", workConferenceId);
        bundle.putBoolean("isToolbarShow", isToolbarShow);
        bundle.putBoolean("needRefresh", needRefresh);
        bundle.putBoolean("isNeedLoadDialog", isNeedLoadDialog);
        bundle.putBoolean("isNeedShowCloseBtn", isNeedShowCloseBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_vote_result_list;
    }

    @Override
    public boolean isToolbarVisible() {
        // Reads the flag that initData stores, so it reports false until initData has run.
        return ((ConfWorkVoteResultListVM) viewModel).isToolbarShow.get();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getToolbarVM().title.set(getString(R.string.work_conf_manage_vote_result));
        // An empty or missing id ends setup here: the page closes before the adapter, the observer
        // or the first load exist.
        String workConfId = savedInstanceState.getString("workConferenceId");
        if (TextUtils.isEmpty(workConfId)) {
            showToast("未获取到id");
            closePage();
            return;
        }

        ((ConfWorkVoteResultListVM) viewModel).workConferenceId.setValue(workConfId);

        ((ConfWorkVoteResultListVM) viewModel).isToolbarShow.set(savedInstanceState.getBoolean("isToolbarShow"));
        ((ConfWorkVoteResultListVM) viewModel).needRefresh.set(savedInstanceState.getBoolean("needRefresh"));
        ((ConfWorkVoteResultListVM) viewModel).needLoadDialog.set(savedInstanceState.getBoolean("isNeedLoadDialog"));
        ((ConfWorkVoteResultListVM) viewModel).needShowCloseBtn.set(savedInstanceState.getBoolean("isNeedShowCloseBtn"));

        // Rows are bound with this fragment as lifecycle owner, so the LiveData subject name in
        // each row updates.
        adapter = new BaseBindAdapter<ConfWorkVoteResultItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkVoteResultItemVM vm) {
                if (holder.getBinding() instanceof FragmentConfWorkVoteResultItemBinding){
                    FragmentConfWorkVoteResultItemBinding binding = (FragmentConfWorkVoteResultItemBinding) holder.getBinding();
                    binding.setViewModel(vm);
                    binding.setLifecycleOwner(ConfWorkVoteResultListFragment.this);

                    // Each outer row gets its own item model's inner adapter, so the options of
                    // different subjects never share an adapter. Nested scrolling is off so the
                    // inner list scrolls with the outer one.
                    binding.recyclerView.setAdapter(vm.innerAdapter);
                    binding.recyclerView.setClickable(true);
                    binding.recyclerView.setHasFixedSize(false);
                    binding.recyclerView.setNestedScrollingEnabled(false);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.fragment_conf_work_vote_result_item;
            }
        };

        ((ConfWorkVoteResultListVM) viewModel).resultsLiveData.observe(this, new Observer<Resource<List<WorkConfVoteResultDetail>>>() {
            @Override
            public void onChanged(Resource<List<WorkConfVoteResultDetail>> listResource) {
                // A null resource is ignored without ending the refresh.
                if (listResource == null) {
                    return;
                }

                // On failure the request message is toasted, the refresh indicator stops and
                // showEmpty becomes true, while the adapter keeps the rows from the last success.
                if (listResource.isFailed()) {
                    //请求失败
                    hideLoading();
                    showToast(listResource.getMessage());
                    ((FragmentConfWorkVoteResultListBinding) binding).refreshLayout.finishRefresh();
                    ((ConfWorkVoteResultListVM) viewModel).setEmptyState(false, "暂无数据");
                } else if (listResource.isLoading()) {
                    //数据加载中
                    if (((ConfWorkVoteResultListVM) viewModel).needLoadDialog.get()) {
                        showLoading();
                    }
                } else if (listResource.isSucceed()) {
                    //数据请求成功
                    hideLoading();
                    // Null data and an empty list both show the no-data message.
                    List<WorkConfVoteResultDetail> data = listResource.getData();
                    List<ConfWorkVoteResultItemVM> itemVMS = new ArrayList<>();
                    if (data != null) {

                        // Every success builds new item models, so state from earlier loads is
                        // dropped. For example, three details give three rows, and zero details
                        // give an empty list with the no-data message.
                        for(int i=0; i<data.size(); ++i){
                            itemVMS.add(new ConfWorkVoteResultItemVM(data.get(i), ConfWorkVoteResultListFragment.this));
                        }

                        if (data.size() == 0) {
                            ((ConfWorkVoteResultListVM) viewModel).setEmptyState(false, "暂无数据");
                        } else {
                            ((ConfWorkVoteResultListVM) viewModel).setEmptyState(true, "");
                        }
                    } else {
                        ((ConfWorkVoteResultListVM) viewModel).setEmptyState(false, "暂无数据");
                    }

                    // The loop below walks the data just set and gives each row's inner adapter
                    // its option models, which the item model's constructor does not do.
                    adapter.setData(itemVMS);

                    for(ConfWorkVoteResultItemVM itemVM: adapter.getData()){
                        itemVM.innerAdapter.setData(itemVM.innerItems);
                    }

                    ((FragmentConfWorkVoteResultListBinding) binding).refreshLayout.finishRefresh();
                }
            }
        });

        ((ConfWorkVoteResultListVM) viewModel).loadResults();
    }

    @Override
    public ConfWorkVoteResultListVM createViewModel() {
        // The base helper's result is cast, so it must create a ConfWorkVoteResultListVM.
        return (ConfWorkVoteResultListVM) createViewModel(ConfWorkVoteResultListVM.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel model) {
        bindViewModel((ConfWorkVoteResultListVM) model);
    }

    /**
     * Uses the adapter field as initData left it, so initData must have built the adapter before
     * this runs.
     */
    public void bindViewModel(ConfWorkVoteResultListVM viewModel) {
        ((FragmentConfWorkVoteResultListBinding) binding).setViewModel(viewModel);
        ((FragmentConfWorkVoteResultListBinding) binding).setLifecycleOwner(this);
        ((FragmentConfWorkVoteResultListBinding) binding).setListener(this);

        ((FragmentConfWorkVoteResultListBinding) binding).recyclerView.setAdapter(adapter);

        ((FragmentConfWorkVoteResultListBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((FragmentConfWorkVoteResultListBinding) binding).refreshLayout.setEnableLoadMore(false);

        // Pull-to-refresh is enabled only when needRefresh was passed as true, and load more stays
        // off in every case.
        if (((ConfWorkVoteResultListVM) this.viewModel).needRefresh.get()) {
            ((FragmentConfWorkVoteResultListBinding) binding).refreshLayout.setEnableRefresh(true);
        } else {
            ((FragmentConfWorkVoteResultListBinding) binding).refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((ConfWorkVoteResultListVM) viewModel).loadResults();
    }

    @Override
    public void onViewModelBound(ConfWorkVoteResultListVM vm) {
        // Fires the shared callback stored statically in DismissCallbackHolder, if one is set,
        // when the view model is reported bound. With none set, nothing happens.
        DismissCallback callback = DismissCallbackHolder.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
