/*
 * Shows the paged document list for one query type, with keyword search, a start and end date
 * filter, pull-to-refresh and load-more. initData reads the query type and loads page 1 when
 * logged in, or opens the login route otherwise. It then builds the row adapter and observes the
 * view model's itemsLiveData, whose results replace or extend the adapter and stop the refresh
 * layout's animations. Refresh requests come from the refresh layout, the bound listener, search
 * messages and onResume, and each goes through the view model's refresh. A row click chooses a
 * document stage and opens the detail screen for editing or viewing.
 */
package com.calvera.oa.hainan.ui.postdoc;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import shared.util.common.helper.PaginationHelper;
import lib.core.base.account.LoginChecker;
import app.shared.base.data.model.Resource;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import oa.postdoc.flow.DocStage;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.databinding.OaHainanFragmentPostNewListBinding;
import com.calvera.oa.hainan.databinding.OaHainanItemPostInnerListBinding;
import com.calvera.oa.hainan.ui.OAPostDocDetailActivity;
import com.calvera.oa.hainan.ui.listcontainer.OAListContainerActivity;

import router.FragmentRouter;

import java.util.Calendar;
import java.util.Date;

public class OAPostDocNewListFragment extends BaseOAFragment<OaHainanFragmentPostNewListBinding,
        OAPostDocInnerListVm>
        implements OAPostDocInnerListVm.ListEventListener, OnRefreshLoadMoreListener, OAPostDocInnerItemVm.ItemClickListener {
    public BaseBindAdapter<OAPostDocInnerItemVm> adapter;
    /**
     * Stays false when initData had to open the login screen, so a resume after logging in
     * performs the first load.
     */
    private boolean loadedInInit;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_post_new_list;
    }
    @Override
    public OAPostDocInnerListVm createViewModel() {
        return (OAPostDocInnerListVm) createViewModel(OAPostDocInnerListVm.class);
    }


    public void bindViewModel(OAPostDocInnerListVm viewModel) {
        binding.setListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        binding.recyclerView.setAdapter(adapter);


    }

    /**
     * Bridges the base class's untyped hook to the typed overload; the view model must be an
     * OAPostDocInnerListVm or the cast throws.
     */
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        OaHainanFragmentPostNewListBinding listBinding = (OaHainanFragmentPostNewListBinding) binding;
        bindViewModel((OAPostDocInnerListVm) viewModel);
    }

    @Override
    public void onMessage(String event) {
        // The message text becomes the search keyword, and refresh reloads from page 1 so results
        // for the old keyword are replaced rather than appended.
        viewModel.keyword.setValue(event);
        viewModel.refresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        viewModel.refresh();
    }

    /**
     * Continues from the last page that arrived with data; the observer appends the result unless
     * it reports itself as a first page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        viewModel.loadNextPage();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    @Override
    public void onStartDateClick() {
        showDatePicker(true);
    }


    @Override
    public void onEndDateClick() {
       showDatePicker(false);
    }

    @Override
    public void initData(Bundle bundle) {
        getToolbarVM().searchMode.set(true);
        // If the bundle lacks the key, queryType becomes null, which never equals need_to_done in
        // the observer or in onItemClick.
        viewModel.queryType.set(bundle.getString("intent_oa_querytype"));
        if(LoginChecker.isLoggedIn(getContext())){
            viewModel.refresh();
            loadedInInit = true;
        }
        else {
            openLogin();
        }
        adapter = new BaseBindAdapter<OAPostDocInnerItemVm>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.oa_hainan_item_post_inner_list;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, OAPostDocInnerItemVm itemVm) {
                if (holder.getBinding() instanceof OaHainanItemPostInnerListBinding) {
                    OaHainanItemPostInnerListBinding itemBinding = (OaHainanItemPostInnerListBinding) holder.getBinding();
                    itemBinding.setItemVm(itemVm);
                    itemBinding.setListener(OAPostDocNewListFragment.this);
                    itemBinding.setLifecycleOwner(OAPostDocNewListFragment.this);

                    // Only the in and out types set an icon; other types keep whatever drawable
                    // the layout or a reused view holder already shows.
                    if(itemVm.type.get()!=null)
                        switch (itemVm.type.get()){
                            case "in":
                                itemBinding.icon.setImageDrawable(ContextCompat.getDrawable(OAPostDocNewListFragment.this.getContext(), R.drawable.oa_hainan_ic_item_nigao));
                                break;
                            case "out":
                                itemBinding.icon.setImageDrawable(ContextCompat.getDrawable(OAPostDocNewListFragment.this.getContext(), R.drawable.oa_hainan_ic_item_shouwen));
                                break;
                            default:
                                break;
                        }


                }
            }
        };
        viewModel.itemsLiveData.observe(this, new Observer<Resource<Pagination<OAPostDocInnerItemVm>>>() {
            @Override
            public void onChanged(Resource<Pagination<OAPostDocInnerItemVm>> input) {
                if (input == null) {
                    return;
                }
                // A failure keeps the existing rows and stops both the refresh and load-more
                // animations so the layout can be pulled again.
                if (input.isFailed()) {
                    showContentPage();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    return;
                }
                if (input.isLoading()) {
                    showLoadingPage();
                    return;
                }
                showContentPage();
                Pagination<OAPostDocInnerItemVm> data = input.getData();

                if (data != null) {
                    // A first page replaces the rows and lets PaginationHelper settle the refresh
                    // layout. A later page is appended, and finishLoadMore is told whether no more
                    // data remains, so a last page stops further load-more.
                    if (data.isFirstPage()) {
                        adapter.setData(data.getList());
                        PaginationHelper.applyPagination(data, binding.refreshLayout, 0, true);
                    } else {
                        adapter.addData(data.getList());
                        binding.refreshLayout.finishLoadMore(0, true, data.isLastPage());
                    }
                } else {
                    // A success without data still has to end both animations, or the layout would
                    // stay in its refreshing state.
                    showContentPage();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }

                // For the to-do query the hosting activity reloads its count after every
                // non-loading result; the host must be an OAListContainerActivity or the cast
                // throws.
                if(TextUtils.equals(viewModel.queryType.get(),"need_to_done")){
                    ((OAListContainerActivity)getActivity()).loadTodoCount();
                }
            }
        });
    }


    public void openLogin() {
        FragmentRouter.build("calvera://biz/user/login").navigate(getActivity());
    }

    /**
     * The list is fetched again from page 1 when the fragment resumes while logged in, with the
     * current filters. The first resume after a load in initData does not fetch again.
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
     * The dialog always opens on today's date, not on the currently chosen filter date. A picked
     * date is stored only if it keeps start strictly before end.
     */
    public final void showDatePicker(boolean start){
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH); // Note: zero based!
        int day = now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener(){

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The Date constructor counts years from 1900 and takes a zero-based month, which
                // matches the picker's month, so the result is local midnight of the picked day.
                Date d= new Date(year-1900,month,dayOfMonth);
                if(start){
                    // Equal start and end days are rejected: end.after(start) is false for the
                    // same midnight, so picking the end day as start shows the toast and keeps the
                    // old value.
                    if(viewModel.endDate.get()!=null)
                        if(viewModel.endDate.get().after(d)){
                            viewModel.startDate.set(d);
                        }else{
                            showToast("开始时间必须小于结束时间");
                        }
                    else
                        viewModel.startDate.set(d);
                }else{
                    if(viewModel.startDate.get()!=null)
                        if(d.after(viewModel.startDate.get())){
                            // Changing startDate or endDate does not reload the list; the new
                            // range takes effect on the next refresh or page load.
                            viewModel.endDate.set(d);
                        }else{
                            showToast("结束时间必须大于开始时间");
                        }
                    else
                        viewModel.endDate.set(d);
                }

            }
        },
                year, month, day) {
            @Override
            public void onStop() {

            }
        };
        datePickerDialog.show();
           
    }


    @Override
    public void onItemClick(OAPostDocInnerItemVm itemVm) {
        // 获取文档类型
        if(TextUtils.equals(viewModel.queryType.get(),"need_to_done")){
            viewModel.docStatus.set(DocStage.pending);
        }else{
            // Outside the to-do query, "in" documents open at the drafting stage and every other
            // type, including null, opens at the gathering stage; the to-do query always uses
            // pending.
            if(TextUtils.equals(itemVm.type.get(),"in")){
                viewModel.docStatus.set(DocStage.makeDraft);
            }else{
                viewModel.docStatus.set(DocStage.gatherDoc);
            }
        }

        // Rows the user may audit open in edit mode and all others open read-only; both receive
        // the row id, its draft flag and the stage chosen above.
        if(itemVm.canAudit.get()){
            OAPostDocDetailActivity.startEditActivity(getContext(),itemVm.id,itemVm.isDraft.get(),viewModel.docStatus.get());
        }
        else{
            OAPostDocDetailActivity.startDetailActivity(getContext(),itemVm.id,itemVm.isDraft.get(), viewModel.docStatus.get());
        }
    }

}
