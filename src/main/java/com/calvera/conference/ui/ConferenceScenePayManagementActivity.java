/*
 * Manages on-site payments for one conference. It shows a paged, searchable list of records, and
 * the manager checks items and pays all checked ones in one request. The view model holds the
 * conference id, keyword, list and pay results, selected count and select-all flag. This activity
 * observes the results and fills a data-binding adapter. After every load, toggle and select-all
 * it keeps selectedCount and selectAll in step with each item's checked flag. Tapping a record
 * that has invoice data opens a bill popup.
 */
package com.calvera.conference.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import core.common.ui.widget.base.BasePopup;
import app.module.conference.ui.BillPopup;
import shared.util.common.helper.PaginationHelper;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conference.R;
import com.calvera.conference.databinding.ActivityConfListScenePayManagerBinding;
import com.calvera.conference.databinding.DialogConfBillInfomationShowBinding;
import com.calvera.conference.databinding.ItemConfScenePayManagerBinding;
import com.calvera.conference.mvvm.base.BaseConferenceActivity;
import com.calvera.conference.ui.bean.InvoiceInfoDTO;
import com.calvera.conference.ui.vm.ActivityScenePayManagementItemVM;
import com.calvera.conference.ui.vm.ActivityScenePayManagementListVM;
import com.calvera.conference.ui.vm.JoinConfirmSceneDialogVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 后台管理-现场缴费
 */
public class ConferenceScenePayManagementActivity extends BaseConferenceActivity<ActivityConfListScenePayManagerBinding, ActivityScenePayManagementListVM>
        implements ActivityScenePayManagementListVM.ListActionListener, ActivityScenePayManagementItemVM.ItemActionListener, OnRefreshLoadMoreListener, TextWatcher {

    /**
     * 列表适配器
     */
    public BaseBindAdapter<ActivityScenePayManagementItemVM> adapter;
    /**
     * Both are created on the first showBillInfo call and reused for later ones.
     */
    public DialogConfBillInfomationShowBinding billBinding;
    public BasePopup billDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_conf_list_scene_pay_manager;
    }

    @Override
    public ActivityScenePayManagementListVM getViewModel() {
        return createViewModel(ActivityScenePayManagementListVM.class);
    }

    @Override
    public void bindData(ActivityConfListScenePayManagerBinding binding, ActivityScenePayManagementListVM vm) {
        bindViewModel(vm);
    }

    @Override
    public void initData(Intent intent) {
        getToolbarVM().title.set(getString(R.string.conf_scene_title));
        // The conference id is stored before the refresh at the end of this method, so the first
        // list request already carries it.
        viewModel.conferenceId.setValue(getIntent().getStringExtra("conference_id"));
        // Every row uses one layout and has this activity as its listener, so row actions arrive
        // at this activity's ItemActionListener methods.
        adapter = new BaseBindAdapter<ActivityScenePayManagementItemVM>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_conf_scene_pay_manager;
            }

            @Override
            public void bindItem(final BaseBindViewHolder holder, ActivityScenePayManagementItemVM vm) {
                // Rows whose binding is of another type are left unbound.
                if (holder.getBinding() instanceof ItemConfScenePayManagerBinding) {
                    ItemConfScenePayManagerBinding binding = (ItemConfScenePayManagerBinding) holder.getBinding();
                    // The lifecycle owner lets LiveData fields of the item view model update the
                    // row.
                    binding.setLifecycleOwner(ConferenceScenePayManagementActivity.this);
                    binding.setListener(ConferenceScenePayManagementActivity.this);
                    binding.setViewModel(vm);
                }
            }
        };
        viewModel.listResult.observe(this, resource -> {
            // Failure stops both the pull-to-refresh and the load-more animations. Success with a
            // page replaces the list on the first page and appends to it otherwise.
            if (resource.isLoading()) {
                showLoading();
            } else if (resource.isFailed()) {
                dismissLoading();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            } else if (resource.isSucceed()) {
                dismissLoading();
                Pagination<ActivityScenePayManagementItemVM> pageData = resource.getData();
                if (pageData != null) {
                    List<ActivityScenePayManagementItemVM> listData = pageData.getList();
                    if (pageData.isFirstPage()) {
                        adapter.setData(listData);
                        PaginationHelper.applyPagination(pageData, binding.refreshLayout, 0, true);
                    } else {
                        adapter.addData(listData);
                        // The arguments are no delay, success, and no-more-data set when this page
                        // is the last, which stops further load-more.
                        binding.refreshLayout.finishLoadMore(0, true, pageData.isLastPage());
                    }
                    // Counted over the whole adapter list, so checks on earlier pages survive an
                    // appended page: 3 checked on page one plus an unchecked page two still gives
                    // 3.
                    viewModel.selectedCount.setValue(countSelected(adapter.getData()));
                } else {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        // A successful payment reloads the list from the first page; a failure shows the returned
        // message.
        viewModel.payResult.observe(this, result -> {
            if (result != null) {
                if (result.isLoading()) {
                    showLoading();
                } else if (result.isFailed()) {
                    dismissLoading();
                    showToast(result.getMessage());
                } else if (result.isSucceed()) {
                    dismissLoading();
                    viewModel.refresh();
                }
            }
        });
        viewModel.refresh();
    }

    @Override
    public void onPayClick(ActivityScenePayManagementListVM vm) {
        List<ActivityScenePayManagementItemVM> items = adapter.getData();
        // Paying needs a non-empty list with at least one checked item; otherwise a toast explains
        // why and nothing is sent.
        if (items != null && items.size() != 0) {
            if (countSelected(items) > 0) {
                ActivityScenePayManagementListVM listVM = viewModel;
                List<ActivityScenePayManagementItemVM> allItems = adapter.getData();
                List<String> ids = new ArrayList<>();
                // Ids are collected in list order from every checked item across all loaded pages,
                // and sent as one array.
                for (ActivityScenePayManagementItemVM item : allItems) {
                    if (item.checked.get()) {
                        ids.add(item.id.getValue());
                    }
                }
                listVM.pay(ids.toArray(new String[ids.size()]));
            } else {
                showToast("请至少选择一条数据");
            }
        } else {
            showToast("列表为空");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only stores the keyword; this method starts no request.
        if (s != null) {
            viewModel.keyword.setValue(s.toString());
        } else {
            viewModel.keyword.setValue(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClearSearch(ActivityScenePayManagementListVM vm) {
        // Resets the keyword to an empty string, not null, and then reloads.
        viewModel.keyword.setValue("");
        viewModel.refresh();
    }

    public void bindViewModel(ActivityScenePayManagementListVM viewModel) {
        binding.setListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // The activity listens to refreshLayout. Its onLoadMore loads the next page and its onRefresh
        // reloads.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.searchInput.addTextChangedListener(this);
    }

    @Override
    public void reloadData(ActivityScenePayManagementListVM vm) {
        viewModel.refresh();
    }

    @Override
    public void onItemCheckChanged(ActivityScenePayManagementItemVM vm) {
        List<ActivityScenePayManagementItemVM> listData = adapter.getData();
        if (listData == null || listData.size() == 0) {
            showToast("列表为空");
            return;
        }
        // The row does not flip its own flag. This method toggles it, then recounts and updates
        // select-all, in that order so both see the new state.
        vm.checked.set(!vm.checked.get());
        viewModel.selectedCount.setValue(countSelected(listData));
        updateSelectAll(listData);
    }

    /**
     * A linear pass that returns 0 for an empty list; listData must not be null, or the loop
     * throws NullPointerException.
     */
    public final int countSelected(List<ActivityScenePayManagementItemVM> listData) {
        int count = 0;
        for (ActivityScenePayManagementItemVM item : listData) {
            if (item.checked.get()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onSelectAllClick(ActivityScenePayManagementListVM vm) {
        List<ActivityScenePayManagementItemVM> listData = adapter.getData();
        if (listData == null || listData.size() == 0) {
            showToast("列表为空");
            return;
        }
        int selectCounted = countSelected(listData);
        // Toggles as a group: with 5 items and 3 checked, all become checked; with 5 of 5 checked,
        // all become unchecked.
        if (selectCounted == listData.size()) {
            for (ActivityScenePayManagementItemVM data : listData) {
                data.checked.set(false);
            }

        } else {
            for (ActivityScenePayManagementItemVM data : listData) {
                data.checked.set(true);
            }
        }
        adapter.setData(listData);
        viewModel.selectedCount.setValue(countSelected(listData));
        updateSelectAll(listData);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
        viewModel.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshEvent) {
        viewModel.refresh();
    }

    public final void updateSelectAll(List<ActivityScenePayManagementItemVM> listData) {
        // selectAll is true only for a non-empty list where every item is checked; an empty or
        // null list gives false.
        if (listData == null || listData.size() <= 0) {
            viewModel.selectAll.set(false);
        } else {
            if (listData.size() == countSelected(listData)) {
                viewModel.selectAll.set(true);
            } else {
                viewModel.selectAll.set(false);
            }
        }
    }

    @Override
    public void showBillInfo(ActivityScenePayManagementItemVM vm) {
        // Records without invoice info open nothing.
        if (vm.getInvoiceInfo() == null ) {
            return;
        }
        InvoiceInfoDTO invoiceInfo = vm.getInvoiceInfo();
        if (billBinding == null) {
            // The binding is inflated without a parent and only once; later calls only swap in a
            // new JoinConfirmSceneDialogVM for the tapped record.
            billBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_conf_bill_infomation_show, null, false);
            billBinding.setLifecycleOwner(this);
        }
        if (billBinding != null) {
            JoinConfirmSceneDialogVM confirmSceneDialogVM = new JoinConfirmSceneDialogVM(invoiceInfo);
            billBinding.setViewModel(confirmSceneDialogVM);
        }
        if (billDialog == null) {
            // The popup is built once, while size, position and background alpha are applied again
            // on every show.
            billDialog = new BillPopup(this, this);
        }
        billDialog.setSize(0.8f, 0f);
        billDialog.showAtGravity(Gravity.CENTER);
        billDialog.setBackgroundAlpha(0.5f);
    }
}
