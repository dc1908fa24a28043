/*
 * Shows the regulations list with pull-to-refresh and load-more, and opens a regulation's detail
 * page when a row that needs it is clicked. setupBinding attaches the adapter and the refresh
 * listener, then triggers an automatic refresh whose callback asks the VM for the first page.
 * initData sets the toolbar title and observes the VM's list and detail LiveData: list results
 * replace or extend the adapter rows and settle the refresh layout, and a detail result opens its
 * url in a page titled 详情. The fragment is the click listener for every row and keeps no paging
 * state of its own.
 */
package com.calvera.membership.ui.member.regulations;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import shared.base.core.utils.AppUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import shared.util.common.helper.PaginationHelper;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.membership.R;
import com.calvera.membership.base.BaseMemberFragment;
import com.calvera.membership.databinding.MemberFragmentRegulationListBinding;
import com.calvera.membership.databinding.MemberItemRegulationBinding;

/**
 * 章程制度-列表 Fragment
 */

public class MemberRegulationListFragment extends BaseMemberFragment implements MemberRegulationItemVM.OnRegulationClickListener, OnRefreshLoadMoreListener {

    /**
     * 列表适配器
     */
    public BaseBindAdapter<MemberRegulationItemVM> adapter = new BaseBindAdapter<MemberRegulationItemVM>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.member_item_regulation;
        }

        @Override
        public void bindItem(BaseBindViewHolder holder, MemberRegulationItemVM data) {
            // Rows whose binding is not a MemberItemRegulationBinding are left unbound.
            if (holder.getBinding() instanceof MemberItemRegulationBinding) {
                MemberItemRegulationBinding itemBinding = (MemberItemRegulationBinding) holder.getBinding();
                itemBinding.setVm(data);
                itemBinding.setListener(MemberRegulationListFragment.this);
                // With the fragment as lifecycle owner, the row layout can observe the item VM's
                // LiveData fields.
                itemBinding.setLifecycleOwner(MemberRegulationListFragment.this);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.member_fragment_regulation_list;
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        MemberFragmentRegulationListBinding cb = (MemberFragmentRegulationListBinding) binding;
        setupBinding((MemberRegulationListVM) viewModel);
    }

    // pull to refresh
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((MemberRegulationListVM) viewModel).loadFirstPage();
    }

    @Override
    public MemberRegulationListVM createViewModel() {
        return (MemberRegulationListVM) createViewModel(MemberRegulationListVM.class);
    }

    @Override
    public void initData(Bundle bundle) {
        String paramTitle = "章程制度";
        // A bundle with no title, or an empty one, still ends up with the default title, because
        // the empty check runs after the bundle read.
        if (bundle != null) {
            paramTitle = bundle.getString("title");
        }
        if (TextUtils.isEmpty(paramTitle)) {
            paramTitle = "章程制度";
        }
        String title = paramTitle;
        getToolbarVM().title.set(title);
        ((MemberRegulationListVM) viewModel).listItems.observe(this, listResource -> {
            if (listResource == null) {
                return;
            }
            if (listResource.isLoading()) {
                showLoading();
            } else if (listResource.isFailed()) {
                // On failure both the refresh and the load-more are finished as unsuccessful so
                // neither indicator is left running.
                hideLoading();
                ((MemberFragmentRegulationListBinding) binding).refreshLayout.finishRefresh(0,false, Boolean.FALSE);
                ((MemberFragmentRegulationListBinding) binding).refreshLayout.finishLoadMore(0,false, false);
            } else if (listResource.isSucceed()) {
                hideLoading();
                Pagination<MemberRegulationItemVM> pag = listResource.getData();
                // The first page replaces the adapter's rows; any other page is appended after
                // them.
                if (pag.isFirstPage()) {
                    adapter.setData(pag.getList());
                } else {
                    adapter.addData(pag.getList());
                }
                // After the helper runs, finishLoadMore is passed isLastPage as its last argument,
                // so the last page marks the list as having no more data.
                PaginationHelper.applyPagination(pag, ((MemberFragmentRegulationListBinding) binding).refreshLayout,0, true);
                ((MemberFragmentRegulationListBinding) binding).refreshLayout.finishLoadMore(0,true, pag.isLastPage());
            }
        });
        ((MemberRegulationListVM) viewModel).detailItem.observe(this, itemResource -> {
            if (itemResource == null) {
                return;
            }
            if (itemResource.isLoading()) {
                showLoading();
            } else if (itemResource.isFailed()) {
                hideLoading();
                showToast(itemResource.getMessage());
            } else if (itemResource.isSucceed()) {
                hideLoading();
                // getData is not null here: detailItem maps any resource without data to null,
                // which the null check above returns on.
                String url = itemResource.getData().url.getValue();
                AppUtils.openPage(getContext(), url, "详情");
            }
        });
    }

    /**
     * The refresh listener is set before autoRefresh so the automatic refresh reaches onRefresh,
     * which loads the first page.
     */
    public void setupBinding(MemberRegulationListVM vm) {
        ((MemberFragmentRegulationListBinding) binding).setVm(vm);
        ((MemberFragmentRegulationListBinding) binding).setLifecycleOwner(this);
        ((MemberFragmentRegulationListBinding) binding).recyclerView.setAdapter(adapter);
        ((MemberFragmentRegulationListBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(this);
        ((MemberFragmentRegulationListBinding) binding).refreshLayout.autoRefresh();
    }

    @Override
    public void onRegulationClick(MemberRegulationItemVM vm) {
        // When needFetchDetail is false the click does nothing here.
        if (vm.needFetchDetail()) {
            ((MemberRegulationListVM) viewModel).loadDetail(vm.id.getValue());
        }
    }

    // load more
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((MemberRegulationListVM) viewModel).reloadCurrentPage();
    }
}
