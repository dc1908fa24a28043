/*
 * Lists a conference's rooms page by page in a pull-to-refresh list and opens the room that is
 * tapped. initData builds the row adapter, observes ConfRoomListVM.roomItems, reads the
 * "conference_id" argument and starts the first-page load. Pull-to-refresh and load-more gestures
 * call onRefresh and onLoadMore, which ask the view model for page 1 or the next page. Each row
 * binds its ConfRoomItemVM with this fragment as click listener, and a tap routes either to the
 * room's web URL or to ConfRoomDetailFragment.
 */
package com.calvera.conference.mvvm.ui.room.list;

import android.os.Bundle;

import androidx.annotation.NonNull;

import shared.util.common.helper.PaginationHelper;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conference.R;
import com.calvera.conference.databinding.ConfFragmentRoomListBinding;
import com.calvera.conference.databinding.ConfItemRoomBinding;
import com.calvera.conference.mvvm.base.BaseConferenceFragment;
import com.calvera.conference.mvvm.ui.room.detail.ConfRoomDetailFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import router.FragmentRequest;
import router.FragmentRouter;

public class ConfRoomListFragment
        extends BaseConferenceFragment<ConfFragmentRoomListBinding, ConfRoomListVM>
        implements ConfRoomItemVM.OnRoomClickListener, OnRefreshLoadMoreListener {

    /**
     * Created in initData; every row inflates conf_item_room.
     */
    public BaseBindAdapter<ConfRoomItemVM> adapter;

    public String conferenceId;

    @Override
    public int getLayoutId() {
        return R.layout.conf_fragment_room_list;
    }

    @Override
    public void onBindingCreated(ConfFragmentRoomListBinding binding, ConfRoomListVM vm) {
        initViews();
    }

    public void initViews() {
        // This fragment handles both pull gestures, so the results of refreshes and load-mores all
        // come back through the single roomItems observer.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public ConfRoomListVM getViewModel() {
        return createViewModel(ConfRoomListVM.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BaseBindAdapter<ConfRoomItemVM>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.conf_item_room;
            }

            @Override
            public void bindItem(BaseBindViewHolder vh, ConfRoomItemVM itemVM) {
                if (vh.getBinding() instanceof ConfItemRoomBinding) {

                    ConfItemRoomBinding itemBinding = (ConfItemRoomBinding) vh.getBinding();
                    // Setting the lifecycle owner lets the row's bindings follow the item's
                    // LiveData title and image URL as they change.
                    itemBinding.setLifecycleOwner(ConfRoomListFragment.this);
                    itemBinding.setListener(ConfRoomListFragment.this);
                    itemBinding.setItemVm(itemVM);
                }
            }
        };

        // Only failure and success are handled; a loading or null resource leaves the list and the
        // refresh layout as they are.
        viewModel.roomItems.observe(this, roomListResource -> {
            if (roomListResource != null) {
                if (roomListResource.isFailed()) {
                    showMessage(roomListResource.getMessage());
                    // Both finish calls are made because the observer cannot tell whether a
                    // refresh or a load-more was pending.
                    binding.refreshLayout.finishLoadMore(false);
                    binding.refreshLayout.finishRefresh(false);
                } else if (roomListResource.isSucceed()) {
                    Pagination<ConfRoomItemVM> page = roomListResource.getData();
                    // The first page replaces the rows and any later page appends to them.
                    if (page.isFirstPage()) {
                        adapter.setData(page.getList());
                        PaginationHelper.applyPagination(page, binding.refreshLayout, 0, true);
                    } else {
                        adapter.addData(page.getList());
                        // The last argument is SmartRefreshLayout's no-more-data flag, so once the
                        // last page arrives, load-more is no longer offered.
                        binding.refreshLayout.finishLoadMore(0, true, page.isLastPage());
                    }
                }
            }
        });

        // Missing arguments or a missing id leave conferenceId null, and the check below then
        // stops before the view model has an id or starts any load.
        if (getArguments() != null) {
            conferenceId = getArguments().getString("conference_id");
        }
        if (conferenceId == null) {

            showMessage("未获取到列会议信息！");
            return;
        }

        viewModel.setConferenceId(conferenceId);
        // Starts the first-page load through this class's own onRefresh, whose body ignores the argument.
        onRefresh(null);
    }

    @Override
    public void onItemClick(ConfRoomItemVM itemVM) {

        // A room with a web URL opens that URL through the router. Otherwise the detail fragment
        // opens with the room's id under "room_id", the key ConfRoomDetailFragment reads; a null
        // id there makes the detail screen show its message instead.
        String webUrl = itemVM.getWebUrl();
        if (webUrl == null) {

            FragmentRequest request = FragmentRouter.build(ConfRoomDetailFragment.class.getCanonicalName());
            request.extras.putString("room_id", itemVM.getRoomId());
            request.open(getContext());
        } else {
            FragmentRouter.build(webUrl)
                    .open(getContext());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadFirstPage();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }
}
