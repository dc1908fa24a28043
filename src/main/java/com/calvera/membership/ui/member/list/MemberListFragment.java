/*
 * Shows a paged, pull-to-refresh list of branch members, scoped either to one branch passed in the
 * arguments or to toolbar search when no branch is given. Refresh and load-more gestures from the
 * refresh layout call into MemberListVM, and this fragment observes that view model's pageResult.
 * Each successful page either replaces or extends the adapter data and updates the layout's
 * load-more state. Failures stop both indicators and show the message. Tapping a clickable row
 * opens the member detail screen with that member's id.
 */
package com.calvera.membership.ui.member.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import shared.util.common.helper.PaginationHelper;
import app.shared.base.data.model.Resource;
import lib.core.resource.view.search.SearchListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.membership.R;
import com.calvera.membership.base.BaseMemberFragment;
import com.calvera.membership.databinding.MemberFragmentListBinding;
import com.calvera.membership.databinding.MemberItemBinding;
import com.calvera.membership.ui.member.detail.MemberDetailFragment;

import router.FragmentRequest;
import router.FragmentRouter;

public class MemberListFragment extends BaseMemberFragment implements SearchListener, OnRefreshLoadMoreListener, MemberItemVM.ItemListener {
    /**
     * Every row uses the same item layout and binds the row view model, plus this fragment as both
     * lifecycle owner and click listener.
     */
    public BaseBindAdapter<MemberItemVM> adapter = new BaseBindAdapter<MemberItemVM>() {
        @Override
        public int getItemLayoutId(int position) {
            return R.layout.member_item;
        }

        @Override
        public void bindItem(BaseBindViewHolder p, MemberItemVM item) {
            if (p.getBinding() instanceof MemberItemBinding) {
                MemberItemBinding binding = (MemberItemBinding) p.getBinding();
                binding.setVm(item);
                // showAll is true only when no branch id came in the arguments, that is, while the
                // list is in search mode.
                binding.setShowAll(branchId == null);
                binding.setLifecycleOwner(MemberListFragment.this);
                binding.setListener(MemberListFragment.this);
            }
        }
    };

    /**
     * Set from the arguments in initData; null means search mode.
     */
    public String branchId;

    @Override
    public int getLayoutId() {
        return R.layout.member_fragment_list;
    }

    @Override
    public void bindViewModel(ViewDataBinding dataBinding, ViewModel vm) {
        MemberFragmentListBinding fragmentBinding = (MemberFragmentListBinding) dataBinding;
        setupView((MemberListVM) vm);
    }

    @Override
    public MemberListVM createViewModel() {
        return (MemberListVM) createViewModel(MemberListVM.class);
    }

    @Override
    public void initData(Bundle bundle) {
        String title = null;
        if (bundle != null) {
            title = bundle.getString("title");
            branchId = bundle.getString("branch_id");
        }

        ((MemberListVM) viewModel).pageResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Resource<Pagination<MemberItemVM>> resource = (Resource<Pagination<MemberItemVM>>) o;
                if (resource != null) {
                    if (resource.isSucceed()) {
                        Pagination<MemberItemVM> p = resource.getData();
                        // A first page replaces what the adapter holds, so a refresh or a new
                        // keyword discards old rows; later pages are appended.
                        if (p.isFirstPage()) {
                            adapter.setData(p.getList());
                        } else {
                            adapter.addData(p.getList());
                        }
                        // applyPagination and then finishLoadMore with the page's last-page flag
                        // settle the layout's indicators; the flag stops further load-more once
                        // the final page arrives.
                        PaginationHelper.applyPagination(p, ((MemberFragmentListBinding) binding).refreshLayout, 0, true);
                        ((MemberFragmentListBinding) binding).refreshLayout.finishLoadMore(0, true, p.isLastPage());
                    } else if (resource.isFailed()) {
                        ((MemberFragmentListBinding) binding).refreshLayout.finishRefresh(0, false, Boolean.valueOf(false));
                        ((MemberFragmentListBinding) binding).refreshLayout.finishLoadMore(0, false, false);
                        showToast(resource.getMessage());
                    }
                }
            }
        });

        // With a branch id, the toolbar shows the passed title and setBranchId starts the first
        // fetch. Without one, the toolbar switches to search mode and nothing is fetched from the
        // repository until onSearch supplies a keyword.
        if (branchId != null) {
            getToolbarVM().title.set(title);
            ((MemberListVM) viewModel).setBranchId(branchId);
        } else {
            getToolbarVM().searchMode.set(true);
        }
    }

    /**
     * Wires the binding, adapter and refresh listener; autoRefresh then triggers onRefresh, which
     * calls reload on the view model.
     */
    public void setupView(MemberListVM vm) {
        ((MemberFragmentListBinding) binding).setVm(vm);
        ((MemberFragmentListBinding) binding).recyclerView.setAdapter(adapter);
        ((MemberFragmentListBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(this);
        ((MemberFragmentListBinding) binding).refreshLayout.autoRefresh();
    }

    /**
     * The view model ignores a repeat of the current keyword and posts a local page instead of
     * fetching when the keyword is blank.
     */
    @Override
    public void onSearch(String keyword) {
        ((MemberListVM) viewModel).setKeyword(keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        ((MemberListVM) viewModel).reload();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        ((MemberListVM) viewModel).loadNextPage();
    }

    @Override
    public void onItemClick(MemberItemVM vm) {
        // Rows whose item view model is not clickable do nothing; others open MemberDetailFragment
        // through the router with the member id under the branch_member_id key.
        if (!vm.isClickable()) {
            return;
        }
        FragmentRequest request = FragmentRouter.build(MemberDetailFragment.class.getCanonicalName());
        request.extras.putString("branch_member_id", vm.getMember().getId());
        request.navigate(getContext());
    }
}
