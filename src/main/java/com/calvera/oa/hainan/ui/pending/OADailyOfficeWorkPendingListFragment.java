/*
 * Shows a paged list of daily office jobs, either to-do or done depending on the query type passed
 * in, with keyword and date-range filters. initData stores the query type, starts the first load
 * when the user is logged in (otherwise it opens the login route), builds the adapter and observes
 * the view model's mapped pages. Refresh, pull-to-refresh, keyword messages and resume all go
 * through viewModel.refresh, and load-more goes through loadNextPage. The observer then either
 * replaces or extends the adapter's list and closes the refresh and load-more spinners. A click on
 * an item opens its detail container with the same query type.
 */
package com.calvera.oa.hainan.ui.pending;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import shared.util.common.helper.PaginationHelper;
import app.shared.base.data.model.Resource;
import lib.core.base.account.LoginChecker;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.databinding.OaHainanPendFragmentListBinding;
import com.calvera.oa.hainan.databinding.OaHainanPendItemPostListBinding;
import com.calvera.oa.hainan.ui.askleave.OACommonInfoContainerFragment;
import com.calvera.oa.hainan.ui.listcontainer.OAListContainerActivity;

import router.FragmentRouter;

import java.util.Calendar;
import java.util.Date;

/**
 * @description  日常办公 + 待办
 */
public class OADailyOfficeWorkPendingListFragment
        extends BaseOAFragment<OaHainanPendFragmentListBinding, OAPostDocPendingListVm>
        implements OAPostDocPendingListVm.PendingListListener, OnRefreshLoadMoreListener,
        OAPostDocPendingItemVm.PendingItemListener {

    public BaseBindAdapter<OAPostDocPendingItemVm> adapter;
    /**
     * Set when initData has already started a load, so the first onResume skips a second fetch.
     */
    private boolean loadedInInit;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_pend_fragment_list;
    }

    @Override
    public OAPostDocPendingListVm createViewModel() {
        return (OAPostDocPendingListVm) createViewModel(OAPostDocPendingListVm.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindVm((OAPostDocPendingListVm) viewModel);
    }

    /**
     * Registers this fragment as the binding listener and as the paging layout's refresh and
     * load-more listener; the lifecycle owner lets LiveData-backed bindings update.
     */
    public void bindVm(OAPostDocPendingListVm viewModel) {
        this.binding.setListener(this);
        this.binding.setViewModel(viewModel);
        this.binding.setLifecycleOwner(this);
        this.binding.pagingLayout.setOnRefreshLoadMoreListener(this);
        this.binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Opens the login screen through the router when no user is logged in.
     */
    public void goToLogin() {
        FragmentRouter.build("calvera://biz/user/login").navigate(getActivity());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The query type is stored before refresh because loadPage reads it for the request.
        viewModel.queryType.setValue(savedInstanceState.getString("intent_oa_querytype"));
        if (LoginChecker.isLoggedIn(getContext())) {
            showLoading();
            viewModel.refresh();
            loadedInInit = true;
        } else {
            goToLogin();
        }

        // Items are bound only when the holder's binding is the post-list item binding; the
        // fragment is set as the click handler for each row.
        adapter = new BaseBindAdapter<OAPostDocPendingItemVm>() {
            @Override
            public void bindItem(BaseBindViewHolder viewHolder, OAPostDocPendingItemVm item) {
                if (viewHolder.getBinding() instanceof OaHainanPendItemPostListBinding) {
                    OaHainanPendItemPostListBinding binding =
                            (OaHainanPendItemPostListBinding) viewHolder.getBinding();
                    binding.setVm(item);
                    binding.setHandler(OADailyOfficeWorkPendingListFragment.this);
                    binding.setLifecycleOwner(OADailyOfficeWorkPendingListFragment.this);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.oa_hainan_pend_item_post_list;
            }
        };

        viewModel.mappedPages.observe(this, new Observer<Resource<Pagination<OAPostDocPendingItemVm>>>() {
            @Override
            public void onChanged(Resource<Pagination<OAPostDocPendingItemVm>> listResource) {
                if (listResource != null) {
                    // On failure both the refresh and the load-more indicators are stopped so the
                    // layout does not stay spinning.
                    if (listResource.isFailed()) {
                        //异常
                        hideLoading();
                        binding.pagingLayout.finishRefresh();
                        binding.pagingLayout.finishLoadMore();
                    } else if (listResource.isLoading()) {
                        showLoading();
                    } else {
                        hideLoading();
                        Pagination<OAPostDocPendingItemVm> data = listResource.getData();
                        if (data != null) {
                            // A first page replaces the list, and later pages append;
                            // finishLoadMore gets isLastPage so the layout stops offering more
                            // once the last page is shown.
                            if (data.isFirstPage()) {
                                adapter.setData(data.getList());
                                PaginationHelper.applyPagination(data, binding.pagingLayout, 0, true);
                            } else {
                                adapter.addData(data.getList());
                                binding.pagingLayout.finishLoadMore(0, true, data.isLastPage());
                            }
                        } else {
                            // Success without data still stops both indicators.
                            hideLoading();
                            binding.pagingLayout.finishRefresh();
                            binding.pagingLayout.finishLoadMore();
                        }
                        // For the to-do list each successful result asks the host to reload its
                        // count; the cast expects the fragment to live in OAListContainerActivity.
                        if (TextUtils.equals(viewModel.queryType.getValue(), "need_to_done")) {
                            ((OAListContainerActivity)getActivity()).loadTodoCount();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reloads page 1 on each resume while logged in, so returning from a detail page shows current
     * items. The first resume after a load in initData does not fetch again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadedInInit) {
            loadedInInit = false;
        } else if (LoginChecker.isLoggedIn(getContext())) {
            viewModel.refresh();
        }
    }

    /**
     * A new keyword restarts from page 1 with the other filters unchanged.
     */
    @Override
    public void onMessage(String keyword) {
        viewModel.keyword.setValue(keyword);
        viewModel.refresh();
    }

    /**
     * Called through the binding listener, for example after a filter changes.
     */
    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    /**
     * Pull-to-refresh from the paging layout also restarts from page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    /**
     * Continues from the last page that arrived; see loadNextPage for the fallback.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    @Override
    public void onStartDateClick() {
        showDatePicker(true);
    }

    @Override
    public void onEndDateClick() {
        showDatePicker(false);
    }

    /**
     * Opens a picker on today's date; pickStart chooses whether the picked day becomes the start
     * or the end filter.
     */
    public final void showDatePicker(boolean pickStart) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker gives a full year and a zero-based month, and this Date constructor
                // takes years since 1900 with the same zero-based month, giving local midnight of
                // that day.
                Date newDate = new Date(year - 1900, month, dayOfMonth);
                // The start must fall strictly before an existing end, so the same day is rejected
                // with a toast and the old value kept; with no end set any day is accepted.
                if (pickStart) {
                    if (viewModel.endDate.get() != null) {
                        if (viewModel.endDate.get().after(newDate)) {
                            viewModel.startDate.set(newDate);
                        } else {
                            showToast("开始时间必须小于结束时间");
                        }
                    } else {
                        viewModel.startDate.set(newDate);
                    }
                } else {
                    // The end must fall strictly after an existing start; equal days are rejected
                    // the same way.
                    if (viewModel.startDate.get() != null) {
                        Date startDate = viewModel.startDate.get();
                        if (newDate.after(startDate)) {
                            viewModel.endDate.set(newDate);
                        } else {
                            showToast("结束时间必须大于开始时间");
                        }
                    } else {
                        viewModel.endDate.set(newDate);
                    }
                }

            }
        }, year, month, dayOfMonth) {
            @Override
            public void onStop() {
            }
        };

        dpd.show();
    }

    /**
     * Opens the detail container with the item's job id and type and this list's query type.
     */
    @Override
    public void onItemClick(OAPostDocPendingItemVm item) {
        OACommonInfoContainerFragment.startContainer(getContext(),
                item.jobId.getValue(), item.type.getValue(), viewModel.queryType.getValue());
    }
}
