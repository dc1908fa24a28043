/*
 * Shows a paged, pull-to-refresh list of documents for the document stage passed in the launching
 * intent, and lets the user set start and end date filters. handleIntent stores that stage in the
 * view model's docType, starts the first load when logged in, builds the adapter and observes
 * itemsResult. bindViewModel wires the adapter, refresh listener and click listener into the
 * layout. Refresh, the query callbacks and showEmpty reload by docType, while load-more requests
 * the next page. Each result comes back through the observer, which replaces the list on a first
 * page and appends otherwise.
 */
package com.calvera.oa.hainan.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import shared.util.common.helper.PaginationHelper;
import lib.core.base.account.LoginChecker;
import app.shared.base.data.model.Resource;
import base.util.ActivityStateHelper;
import oa.postdoc.flow.DocStage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAActivity;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostNewListBinding;
import com.calvera.oa.hainan.databinding.OaHainanItemPostNewListBinding;
import com.calvera.oa.hainan.vm.OAPostDocNewItemVm;
import com.calvera.oa.hainan.vm.OAPostDocNewListVm;

import router.FragmentRouter;

import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.Date;

/**
 * 公文列表
 */

public class OAPostDocNewListActivity extends BaseOAActivity implements OAPostDocNewListVm.NewListNavigator, OnRefreshLoadMoreListener, OAPostDocNewItemVm.NewItemCallback {

    /**
     * adapter
     */
    public BaseBindAdapter<OAPostDocNewItemVm> adapter;
    /**
     * Set after handleIntent has already started a load, so that the onResume that follows skips
     * its own auto-refresh; onResume clears it again.
     */
    private boolean loadedInIntent;


    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_activity_post_new_list;
    }

    public void navigateToLogin() {
        FragmentRouter.build("calvera://biz/user/login").navigate(this);
    }

    /**
     * Despite its name, opens the date picker in end-date mode, because isStart is false.
     */
    @Override
    public void showProgress() {
        showDatePicker(false);
    }

    /**
     * Despite its name, opens the date picker in start-date mode, because isStart is true.
     */
    @Override
    public void hideProgress() {
        showDatePicker(true);
    }

    /**
     * Reloads the list with the current docType rather than showing an empty view.
     */
    @Override
    public void showEmpty() {
        ((OAPostDocNewListVm) viewModel).loadByType(((OAPostDocNewListVm) viewModel).docType);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posted to the decor view so the status bar setup runs after the content view sits inside
        // its parent containers. The grandparent of the binding root is the view passed to
        // ActivityStateHelper.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ActivityStateHelper.setup(OAPostDocNewListActivity.this, (View) ((OaHainanActivityPostNewListBinding) binding).getRoot().getParent().getParent());
                ActivityStateHelper.setStatusBarColor(OAPostDocNewListActivity.this, OAPostDocNewListActivity.this.getResources().getColor(R.color.oa_hainan_offical_title_back_color), 0);
            }
        });
        // The first resume after the load in handleIntent does not fetch again; logged out,
        // nothing is fetched.
        if (loadedInIntent) {
            loadedInIntent = false;
        } else if (LoginChecker.isLoggedIn(this)) {
            ((OaHainanActivityPostNewListBinding) binding).refreshLayout.autoRefresh();
        }
    }

    @Override
    public OAPostDocNewListVm createViewModel() {
        return (OAPostDocNewListVm) createViewModel(OAPostDocNewListVm.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindViewModel((OAPostDocNewListVm) viewModel);
    }

    @Override
    public void handleIntent(Intent intent) {
        getToolbarVM().visible.set(true);
        Bundle extras = intent.getExtras();
        DocStage data = (DocStage) extras.get("DATA_DOCHANDLERTYPE");
        ((OAPostDocNewListVm) viewModel).docType.set(data);
        // Logged-out users are sent to login instead of loading. loadedInIntent then stays false,
        // so a later resume that finds the user logged in will auto-refresh.
        if (LoginChecker.isLoggedIn(this)) {
            ((OAPostDocNewListVm) viewModel).loadByType(((OAPostDocNewListVm) viewModel).docType);
            loadedInIntent = true;
        } else {
            navigateToLogin();
        }

        // Created here and attached to the RecyclerView in bindViewModel, which therefore needs
        // this assignment to have happened first, or it attaches a null adapter.
        adapter = new BaseBindAdapter<OAPostDocNewItemVm>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.oa_hainan_item_post_new_list;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, OAPostDocNewItemVm bindingModel) {
                // Each row gets its view model, this activity as click listener (reaching
                // onItemSelected) and a lifecycle owner so its observable fields update.
                if (holder.getBinding() instanceof OaHainanItemPostNewListBinding) {
                    OaHainanItemPostNewListBinding binding = (OaHainanItemPostNewListBinding) holder.getBinding();
                    OAPostDocNewItemVm vm = (OAPostDocNewItemVm) bindingModel;
                    binding.setVm(vm);
                    binding.setListener(OAPostDocNewListActivity.this);
                    binding.setLifecycleOwner(OAPostDocNewListActivity.this);
                    //根据文档类型设置图标
                    if (null != vm.type.get()) {
                        // Only the values "in" and "out" set an icon. Any other value leaves
                        // whatever drawable the recycled row already shows.
                        switch (vm.type.get()) {
                            case "in":
                                binding.ivType.setImageDrawable(ContextCompat.getDrawable(OAPostDocNewListActivity.this, R.drawable.oa_hainan_ic_item_nigao));
                                break;
                            case "out":
                                binding.ivType.setImageDrawable(ContextCompat.getDrawable(OAPostDocNewListActivity.this, R.drawable.oa_hainan_ic_item_shouwen));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

        };

        // 监听列表数据
        ((OAPostDocNewListVm) viewModel).itemsResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    Resource rm = (Resource) o;
                    // On failure, both the refresh and load-more indicators are stopped, so a pull
                    // or a load-more gesture cannot stay spinning.
                    if (rm.isFailed()) {
                        // 请求失败
                        hideLoading();

                        ((OaHainanActivityPostNewListBinding) binding).refreshLayout.finishRefresh();
                        ((OaHainanActivityPostNewListBinding) binding).refreshLayout.finishLoadMore();

                    } else if (rm.isLoading()) {
                        // 显示加载
                        showLoading();
                    } else {
                        // 隐藏加载
                        hideLoading();
                        Pagination pagination = (Pagination) rm.getData();

                        if (pagination != null) {
                            // A first page replaces all rows, and PaginationHelper updates the
                            // refresh layout. A later page is appended, and finishLoadMore's third
                            // argument marks no-more-data when it is the last page, which stops
                            // further load-more calls.
                            if (pagination.isFirstPage()) {
                                adapter.setData(pagination.getList());
                                PaginationHelper.applyPagination(pagination, ((OaHainanActivityPostNewListBinding) binding).refreshLayout, 0, true);
                            } else {
                                adapter.addData(pagination.getList());
                                ((OaHainanActivityPostNewListBinding) binding).refreshLayout.finishLoadMore(0, true, pagination.isLastPage());
                            }

                        } else {
                            // A successful result with no pagination data only stops the
                            // indicators and leaves the current rows unchanged.
                            hideLoading();
                            ((OaHainanActivityPostNewListBinding) binding).refreshLayout.finishRefresh();
                            ((OaHainanActivityPostNewListBinding) binding).refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void queryThirdType(OAPostDocNewListVm itemViewModel) {
        // The third query action just leaves the screen.
        onBackPressed();
    }

    public void bindViewModel(OAPostDocNewListVm viewModel) {
        ((OaHainanActivityPostNewListBinding) binding).setListener(this);
        ((OaHainanActivityPostNewListBinding) binding).setVm(viewModel);
        ((OaHainanActivityPostNewListBinding) binding).setLifecycleOwner(this);
        ((OaHainanActivityPostNewListBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(this);
        ((OaHainanActivityPostNewListBinding) binding).recyclerView.setAdapter(adapter);
    }


    /**
     * 启动本页面
     *
     * @param context  上下文
     * @param docStage 文档处理类型
     */
    public static void startActivity(Context context, DocStage docStage) {
        // The context is wrapped in a SoftReference only within this call. get() is read twice,
        // once to build the intent and once to start it.
        SoftReference<Context> contextSoftReference = new SoftReference(context);
        Intent intent = new Intent(contextSoftReference.get(), OAPostDocNewListActivity.class);
        Bundle docStageBundle = new Bundle();
        docStageBundle.putSerializable("DATA_DOCHANDLERTYPE", docStage);
        intent.putExtras(docStageBundle);
        contextSoftReference.get().startActivity(intent);
    }


    /**
     * Opens a picker preset to today and writes the chosen day to startDate or endDate, keeping
     * start strictly before end. Picking the same day for both is rejected with a toast, since
     * after() is false for equal dates.
     */
    public final void showDatePicker(final boolean isStart) {
        Calendar c = Calendar.getInstance();
        //获取当前年份
        final int year = c.get(Calendar.YEAR);
        //获取当前月份
        final int month = c.get(Calendar.MONTH);
        //获取当前月份的日期号码
        final int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivityContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The deprecated Date constructor counts years from 1900, so the picker's full
                // year is reduced by 1900. The month is already zero-based, as both the picker and
                // Date expect.
                Date date = new Date(year - 1900, month, dayOfMonth);
                if (isStart) {

                    // A start date is accepted only if no end date exists yet or the end date is
                    // after it. Otherwise a toast says the start must be earlier than the end.
                    if (((OAPostDocNewListVm) viewModel).endDate.get() != null) {
                        if (((OAPostDocNewListVm) viewModel).endDate.get().after(date)) {
                            ((OAPostDocNewListVm) viewModel).startDate.set(date);
                        } else {
                            showToast("开始时间必须小于结束时间");
                        }
                    } else {
                        ((OAPostDocNewListVm) viewModel).startDate.set(date);
                    }

                } else {

                    // The same check mirrored: an end date is accepted only if no start date
                    // exists yet or it is after the start.
                    if (((OAPostDocNewListVm) viewModel).startDate.get() != null) {
                        if (date.after(((OAPostDocNewListVm) viewModel).startDate.get())) {
                            ((OAPostDocNewListVm) viewModel).endDate.set(date);
                        } else {
                            showToast("结束时间必须大于开始时间");
                        }
                    } else {
                        ((OAPostDocNewListVm) viewModel).endDate.set(date);
                    }
                }
            }
            // 后三个参数为初始显示的日期
        }, year, month, day) {
            // Overrides DatePickerDialog's onStop with an empty body, so the superclass's onStop
            // logic does not run when the dialog stops.
            @Override
            public void onStop() {
            }
        };
        datePickerDialog.show();
    }

    /**
     * Clears the keyword before reloading, so this query lists by docType without text filtering.
     * querySecondType reloads with the keyword kept.
     */
    @Override
    public void queryFirstType(OAPostDocNewListVm itemViewModel) {
        ((OAPostDocNewListVm) viewModel).keyword.setValue(null);
        ((OAPostDocNewListVm) viewModel).loadByType(((OAPostDocNewListVm) viewModel).docType);
    }

    @Override
    public void querySecondType(OAPostDocNewListVm itemViewModel) {
        ((OAPostDocNewListVm) viewModel).loadByType(((OAPostDocNewListVm) viewModel).docType);
    }

    /**
     * Pull-to-refresh goes through the same loadByType path as the queries. Its result reaches the
     * observer, which replaces the rows when the data is marked as a first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((OAPostDocNewListVm) viewModel).loadByType(((OAPostDocNewListVm) viewModel).docType);
    }

    @Override
    public void onItemSelected(OAPostDocNewItemVm itemViewModel) {
        // Items the user can audit open the detail screen in edit mode. All others open it
        // read-only. Both pass the audit id, the draft flag and the list's current document stage.
        if (itemViewModel.canAudit.get()) {
            OAPostDocDetailActivity.startEditActivity(getActivityContext(), itemViewModel.auditId, itemViewModel.draft.get(), ((OAPostDocNewListVm) viewModel).docType.get());
        } else {
            OAPostDocDetailActivity.startDetailActivity(getActivityContext(), itemViewModel.auditId, itemViewModel.draft.get(), ((OAPostDocNewListVm) viewModel).docType.get());
        }
    }

    /**
     * Asks the view model for the following page. The observer appends it and finishes load-more
     * with the last-page flag.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((OAPostDocNewListVm) viewModel).loadNextPage();
    }
}
