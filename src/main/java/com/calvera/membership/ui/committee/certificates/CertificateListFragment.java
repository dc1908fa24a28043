/*
 * Shows the signed-in member's committee certificates in a paged pull-to-refresh list. initData
 * sets the title, then observes `expired`, asks the repository to refresh the branch member, and
 * observes `pageItems`. Only a definite "not expired" value loads page 1. Each mapped page either
 * replaces the adapter data or is appended to it. One handler object serves as the refresh and
 * load-more listener and as the item handler, turning gestures into view-model page requests and
 * item taps into navigation.
 */
package com.calvera.membership.ui.committee.certificates;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import shared.util.common.helper.PaginationHelper;
import app.shared.base.data.model.Resource;
import lib.app.membership.ui.committee.certificates.CertificateItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.membership.R;
import com.calvera.membership.base.BaseMemberFragment;
import com.calvera.membership.databinding.MemberFragmentCertListBinding;
import com.calvera.membership.databinding.MemberItemCommitteeCertBinding;

import router.FragmentRouter;

public class CertificateListFragment extends BaseMemberFragment {
    /**
     * Shared by every item binding and by the refresh layout, so row taps and pull gestures reach
     * the same view model.
     */
    public CertificateEventHandler listener = new CertificateEventHandler();
    public BaseBindAdapter<CertificateItem> adapter = new BaseBindAdapter<CertificateItem>() {
        @Override
        public void bindItem(BaseBindViewHolder holder, CertificateItem item) {
            MemberItemCommitteeCertBinding binding = (MemberItemCommitteeCertBinding)holder.getBinding();
            binding.setItem(item);
            // Gives each row's binding a lifecycle owner, so LiveData fields inside
            // CertificateItem update the row while the fragment is alive.
            binding.setLifecycleOwner(CertificateListFragment.this);
            binding.setHandler(listener);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.member_item_committee_cert;
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.member_fragment_cert_list;
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel model) {
        setupViews((CertificateListVM) model);
    }

    @Override
    public CertificateListVM createViewModel() {
        return (CertificateListVM) createViewModel(CertificateListVM.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getToolbarVM().title.set("我的证书");
        ((CertificateListVM)viewModel).expired.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The view model maps an unloaded or failed branch member to null, so only a
                // loaded member whose validity holds (false) triggers the first page; null and
                // true leave the list empty.
                if(aBoolean != null && (!aBoolean)){
                    ((CertificateListVM)viewModel).reloadFirstPage();
                }
            }

        });
        ((CertificateListVM)viewModel).repository.refreshBranchMember();
        ((CertificateListVM)viewModel).pageItems.observe(this, new Observer<Resource<Pagination<CertificateItem>>>() {
            @Override
            public void onChanged(@Nullable Resource<Pagination<CertificateItem>> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.isSucceed()) {
                    Pagination<CertificateItem> pagination = resource.getData();
                    // Page 1 replaces whatever the adapter held, which clears stale rows after a
                    // pull refresh; later pages are appended in arrival order.
                    if(pagination.isFirstPage()) {
                        adapter.setData(pagination.getList());
                    }else {
                        adapter.addData(pagination.getList());

                    }
                    // The third argument of finishLoadMore marks "no more data" on the last page,
                    // so the layout stops offering load-more.
                    PaginationHelper.applyPagination(pagination, ((MemberFragmentCertListBinding) binding).refreshLayout, 0, true);
                    ((MemberFragmentCertListBinding) binding).refreshLayout.finishLoadMore(0, true, pagination.isLastPage());
                } else if (resource.isFailed()) {
                    ((MemberFragmentCertListBinding)binding).refreshLayout.finishRefresh(0, false, false);
                    ((MemberFragmentCertListBinding) binding).refreshLayout.finishLoadMore(0, false, false);
                    // The observer cannot tell whether a refresh or a load-more failed, so both
                    // indicators are closed as unsuccessful before the message is shown.
                    showToast(resource.getMessage());
                }
            }
        });
    }

    /**
     * Runs from bindViewModel and wires the adapter and the shared listener before any page can
     * arrive.
     */
    public void setupViews(CertificateListVM vm) {
        ((MemberFragmentCertListBinding) binding).setVm(vm);
        ((MemberFragmentCertListBinding) binding).recyclerView.setAdapter(adapter);
        ((MemberFragmentCertListBinding) binding).setLifecycleOwner(this);
        ((MemberFragmentCertListBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    public class CertificateEventHandler implements OnRefreshLoadMoreListener, CertificateItem.ItemHandler {
        public void openCertificate(CertificateItem item) {
            // The item's url is used directly as the router path, so it must be a route the router
            // can open.
            FragmentRouter.build(item.url).navigate(getContext());
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout event) {
            ((CertificateListVM)viewModel).loadNextPage();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout event) {
            ((CertificateListVM)viewModel).reloadFirstPage();
        }
    }
}
