/*
 * Shows a paged, searchable list of work conferences backed by ConfWorkMainListVM. initData builds
 * the row adapter, observes the view model's pageItems and detailResult, and then requests the
 * first page. Pull-to-refresh, load-more and search all go through the view model, and its mapped
 * page results return to the pageItems observer. That observer replaces the rows for a first page
 * and appends them for later pages. Tapping a row stores the id and loads the detail, and only a
 * successful detail result opens the detail screen.
 */
package com.calvera.conferencework.ui.fragement.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import lib.core.base.account.LoginChecker;
import shared.util.common.helper.PaginationHelper;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkMainItemBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkMainListBinding;
import com.calvera.conferencework.model.entity.WorkConfDetail;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;
import com.calvera.conferencework.ui.detail.ConfWorkDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import router.FragmentRouter;
import router.FragmentRequest;

public class ConfWorkMainListFragment extends BaseConferenceWorkFragment
        implements ConfWorkMainItemVM.OnItemClickListener, OnRefreshLoadMoreListener {
    public BaseBindAdapter<ConfWorkMainItemVM> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_main_list;
    }

    @Override
    public ConfWorkMainListVM createViewModel() {
        return (ConfWorkMainListVM) createViewModel(ConfWorkMainListVM.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel vm) {
        FragmentConfWorkMainListBinding wb = (FragmentConfWorkMainListBinding) binding;
        ConfWorkMainListVM wvm = (ConfWorkMainListVM) vm;
        bindBinding(wvm);
    }

    /**
     * Returns false; the first page is requested explicitly at the end of initData.
     */
    public boolean isAutoLoadEnabled() {
        return false;
    }

    // pull to refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((ConfWorkMainListVM) viewModel).refresh();
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((ConfWorkMainListVM) viewModel).loadNextPage();
    }

    @Override
    public void onItemClick(ConfWorkMainItemVM vm) {
        // A row with a null or empty id shows a toast and nothing else, even for a logged-out
        // user. Otherwise selectedId must be set before loadDetail, because both the detail
        // request and the later navigation read it.
        if (TextUtils.isEmpty(vm.conferenceId.getValue())) {
            showToast("未能获取到id");
        } else {
            // Without a login, the login route is opened and this page is finished.
            if (!LoginChecker.isLoggedIn(getContext())) {
                FragmentRouter.build("calvera://biz/user/login").start(getContext());
                closePage();
                // Returning here leaves selectedId unchanged, so no detail request is made.
                return;
            }
            ((ConfWorkMainListVM) viewModel).selectedId.setValue(vm.conferenceId.getValue());
            ((ConfWorkMainListVM) viewModel).loadDetail();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Every row uses the same item layout.
        adapter = new BaseBindAdapter<ConfWorkMainItemVM>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.fragment_conf_work_main_item;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkMainItemVM item) {
                // The row gets its model, this fragment as click listener, and this fragment as
                // lifecycle owner so that LiveData-bound views update. A holder with another
                // binding type is left unbound.
                if (holder.getBinding() instanceof FragmentConfWorkMainItemBinding) {
                    FragmentConfWorkMainItemBinding itemBinding = (FragmentConfWorkMainItemBinding) holder.getBinding();
                    itemBinding.setModel(item);
                    itemBinding.setListener(ConfWorkMainListFragment.this);
                    itemBinding.setLifecycleOwner(ConfWorkMainListFragment.this);
                }
            }
        };

        ((ConfWorkMainListVM) viewModel).pageItems.observe(this, new Observer<Resource<Pagination<ConfWorkMainItemVM>>>() {
            @Override
            public void onChanged(Resource<Pagination<ConfWorkMainItemVM>> resource) {
                if (resource != null) {
                    // The observer can't tell whether a refresh or a load-more failed, so it ends
                    // both spinners.
                    if (resource.isFailed()) {
                        showToast(resource.getMessage());
                        hideLoading();
                        ((FragmentConfWorkMainListBinding) binding).refreshLayout.finishRefresh();
                        ((FragmentConfWorkMainListBinding) binding).refreshLayout.finishLoadMore();
                    } else if (resource.isLoading()) {
                        // Loading only shows the indicator; the spinners are ended by the failure
                        // and success branches.
                        showLoading();
                    } else if (resource.isSucceed()) {
                        hideLoading();
                        Pagination<ConfWorkMainItemVM> pagination = resource.getData();
                        // A success with no page ends both spinners and leaves the current rows
                        // untouched.
                        if (pagination == null) {
                            ((FragmentConfWorkMainListBinding) binding).refreshLayout.finishRefresh();
                            ((FragmentConfWorkMainListBinding) binding).refreshLayout.finishLoadMore();
                            return;
                        }
                        // A first page replaces all rows, so after a refresh or a new search the
                        // rows from earlier pages are dropped.
                        if (pagination.isFirstPage()) {
                            adapter.setData(pagination.getList());
                            // Ending the refresh state for the first page is delegated to
                            // PaginationHelper.applyPagination.
                            PaginationHelper.applyPagination(pagination, ((FragmentConfWorkMainListBinding) binding).refreshLayout, 0, true);
                        } else {
                            // Later pages are appended. finishLoadMore then ends with no delay,
                            // marked successful, and with no-more-data set when this is the last
                            // page, which stops further load-more.
                            adapter.addData(pagination.getList());
                            ((FragmentConfWorkMainListBinding) binding).refreshLayout.finishLoadMore(0, true, pagination.isLastPage());
                        }
                    }
                }
            }
        });

        ((ConfWorkMainListVM) viewModel).detailResult.observe(this, new Observer<Resource<WorkConfDetail>>() {
            @Override
            public void onChanged(Resource<WorkConfDetail> resource) {
                // Loading states are ignored for the detail request; only failure and success
                // react.
                if (resource != null) {
                    if (resource.isFailed()) {
                        showToast(resource.getMessage());
                    } else if (resource.isSucceed()) {
                        // The loaded detail object is not passed on; the detail screen gets only
                        // the id, read back from selectedId.
                        FragmentRequest request = FragmentRouter.create(ConfWorkDetailActivity.class.getCanonicalName());
                        String id = ((ConfWorkMainListVM) viewModel).selectedId.getValue();
                        // The same key that the QR code fragment reads from its bundle.
                        request.bundle.putString("workConferenceId", id);
                        request.start(getContext());
                    }
                }
            }
        });

        ((ConfWorkMainListVM) viewModel).refresh();
    }

    /**
     * Sets the model and lifecycle owner, registers this fragment for refresh and load-more, and
     * attaches the adapter to the RecyclerView.
     */
    public void bindBinding(ConfWorkMainListVM vm) {
        ((FragmentConfWorkMainListBinding) binding).setModel(vm);
        ((FragmentConfWorkMainListBinding) binding).setLifecycleOwner(this);
        ((FragmentConfWorkMainListBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(this);
        ((FragmentConfWorkMainListBinding) binding).recyclerView.setAdapter(adapter);
    }

    /**
     * The keyword is set before refresh, because loadPage reads keyword.getValue() when the
     * request starts. For example, search("a") after page 3 has loaded requests page 1 filtered by
     * "a", and the first-page branch then replaces the rows.
     */
    public void search(String keyword) {
        ((ConfWorkMainListVM) viewModel).keyword.setValue(keyword);
        ((ConfWorkMainListVM) viewModel).refresh();
    }
}
