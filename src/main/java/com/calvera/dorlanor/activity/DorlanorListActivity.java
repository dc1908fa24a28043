/*
 * Drives the dorlanor list screen. bindViewModel wires every view, then starts three independent
 * requests: year, join status and filters. Those results may arrive in any order. loadFilters
 * fills viewModel.filters and picks the first date. loadPage builds a DorlanorQO from selectedDate
 * and the filters, then fills the adapter, empty view and page bar. The page bar reports 0-based
 * indexes while the server takes 1-based page numbers, so every call passes both. The static
 * helpers take the activity as an argument and expose its binding, view model and toasts.
 */
package com.calvera.dorlanor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.base.util.json.JsonUtils;
import app.oa.common.util.ScreenMetrics;
import base.core.bind.mvvm.factory.ViewModelFactories;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseMvvmActivity;
import com.calvera.dorlanor.adapter.DorlanorItemAdapter;
import com.calvera.dorlanor.data.DorlanorInfo;
import com.calvera.dorlanor.data.DorlanorQO;
import com.calvera.dorlanor.data.DorlanorRepository;
import com.calvera.dorlanor.databinding.DorlanorActivityListBinding;
import com.calvera.dorlanor.vm.DorlanorItemVm;
import com.calvera.dorlanor.vm.DorlanorListVm;
import com.calvera.dorlanor.widget.DorlanorFilterView;
import com.calvera.dorlanor.widget.DorlanorPager;
import com.calvera.hebys.R;

import dorlanor.listener.DorlanorCacheCallback;
import dorlanor.listener.DorlanorDatePopup;
import dorlanor.listener.DorlanorFilterClickListener;
import dorlanor.listener.DorlanorJoinObserver;
import dorlanor.listener.DorlanorListDismissListener;
import dorlanor.listener.DorlanorListHeaderView;
import dorlanor.listener.DorlanorOpenLinkListener;
import dorlanor.listener.DorlanorStatusObserver;
import dorlanor.listener.DorlanorTypePopup;
import dorlanor.listener.DorlanorYearObserver;
import dorlanor.model.DorlanorItem;
import router.FragmentRequest;
import router.FragmentRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The dorlanor list (calvera://biz/dorlanor/list): the year and, once the user has joined, the
 * status area; the date and the type filters; a page of items, each with its join button; the
 * page bar. 更多 opens the header popup: the chosen date's link, and the personal info.
 */
public class DorlanorListActivity extends BaseMvvmActivity<DorlanorActivityListBinding, DorlanorListVm>
        implements DorlanorItemVm.ItemHandler {

    /**
     * Used both as the query's page size and as the divisor when pageCount is derived from
     * totalCount.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * This is the only request code onActivityResult acts on.
     */
    public static final int REQUEST_DETAIL = 1;
    public static final int REQUEST_PERSONAL_INFO = 2;

    /** The page bar under the list. */
    public static class PagerHolder {
        public final DorlanorPager pager;

        public PagerHolder(DorlanorPager pager) {
            this.pager = pager;
        }
    }

    /**
     * Copied from the view model in bindViewModel; it must be set before the requests at the end
     * of that method.
     */
    public DorlanorRepository repository;
    public DorlanorItemAdapter adapter;
    public PagerHolder pagerHolder;
    /** The chosen date: the list's date, and the date whose link opens. */
    public String selectedDate;
    public DorlanorDatePopup datePopup;
    public DorlanorTypePopup typePopup;
    /** The header popup. */
    public PopupWindow popupWindow;
    public View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.dorlanor_activity_list;
    }

    @Override
    public String getModuleName() {
        return "dorlanor";
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories.getInstance(getAppContext()).create(getModuleName(), DorlanorRepository.class);
    }

    @Override
    public DorlanorListVm createViewModel() {
        return createViewModel(DorlanorListVm.class);
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding, ViewModel vm) {
        // Assigned first because the requests started below all go through repository.
        repository = viewModel.repository;
        binding.setVm(viewModel);
        adapter = new DorlanorItemAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        pagerHolder = new PagerHolder(binding.pager);
        pagerHolder.pager.setListener(new DorlanorPager.OnPageListener() {
            @Override
            public void onPage(int page) {
                // The bar's index is 0-based and the server's pageNo is 1-based: tapping the
                // second page gives onPage(1), which becomes loadPage(2, 1).
                loadPage(page + 1, page);
            }
        });
        binding.dateView.setOnClickListener(new DorlanorFilterClickListener(this));
        binding.filterView.setCallback(new DorlanorCacheCallback(this, DorlanorListVm.TYPE_KIND));
        binding.typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePopup();
            }
        });

        // The personal-info click dismisses popupWindow, which is assigned a few lines below. It
        // can only be tapped after onCreate has finished.
        headerView = LayoutInflater.from(this).inflate(R.layout.dorlanor_list_header, null);
        headerView.findViewById(R.id.dorlanor_header_link).setOnClickListener(new DorlanorOpenLinkListener(this));
        headerView.findViewById(R.id.dorlanor_header_personal_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivityForResult(new Intent(DorlanorListActivity.this, PersonalInfoEditActivity.class),
                        REQUEST_PERSONAL_INFO);
            }
        });
        final DorlanorListHeaderView header = new DorlanorListHeaderView(this, this);
        header.setSize(0, 0);
        popupWindow = header;
        binding.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header.showAtGravity(Gravity.TOP | Gravity.END);
            }
        });

        // These three run in parallel, and nothing here waits for one before another starts.
        repository.fetchDate(new DorlanorYearObserver(this));
        refreshJoinState(this);
        loadFilters();
    }

    public Activity getHostActivity() {
        return this;
    }

    /** The keyed filters; the first date is chosen, and the type row then loads the list. */
    public void loadFilters() {
        repository.fetchFilters(new BaseDataObserver<Map<String, List<DorlanorItem>>>() {
            @Override
            public void onNext(Map<String, List<DorlanorItem>> filters) {
                // Clearing before putAll makes a reload replace the filter keys rather than merge
                // them.
                viewModel.filters.clear();
                viewModel.filters.putAll(filters);
                List<DorlanorItem> dates = filters.get(DorlanorListVm.TYPE_DATE);
                // Only the first load picks a date. Later loads keep the user's choice, and no
                // dates leaves selectedDate null.
                if (selectedDate == null && dates != null && !dates.isEmpty()) {
                    selectedDate = dates.get(0).text;
                }
                List<DorlanorItem> items = getFilterItems(DorlanorListActivity.this);
                getFilterView(DorlanorListActivity.this).setItems(items);
                // Without type choices nothing else would request the list, so the first page
                // loads here at index 0.
                if (items == null || items.isEmpty()) {
                    loadPage(1L, 0);
                }
            }

            @Override
            public void onDataError(DataException exception) {
                showToast(exception.getMsg());
            }
        });
    }

    /** Requests page pageNo (from 1) with the chosen date and filters; it shows as page index. */
    public void loadPage(long pageNo, final int index) {
        binding.dateView.setText(selectedDate);
        List<DorlanorItem> kinds = getFilterItems(this);
        // Puts the cached kind back in the filter row. Its position comes from indexOf, which
        // relies on the items' equals.
        if (kinds != null && viewModel.cache.containsKey(DorlanorListVm.TYPE_KIND)) {
            binding.filterView.select(kinds.indexOf(viewModel.cache.get(DorlanorListVm.TYPE_KIND)));
        }
        DorlanorQO qo = new DorlanorQO();
        // pageNo arrives as long and is narrowed to the query's int.
        qo.pageNo = (int) pageNo;
        qo.pageSize = PAGE_SIZE;
        qo.date = selectedDate;
        // The date key is skipped because the date travels separately in qo.date; every other key
        // sends its chosen id.
        for (String key : viewModel.filters.keySet()) {
            if (!DorlanorListVm.TYPE_DATE.equals(key)) {
                qo.filters.put(key, viewModel.chosenId(key));
            }
        }
        showLoading();
        repository.fetchPage(new BaseDataObserver<Pagination<DorlanorInfo>>() {
            @Override
            public void onNext(Pagination<DorlanorInfo> page) {
                dismissLoading();
                List<DorlanorItemVm> rows = new ArrayList<>();
                if (page.list != null) {
                    for (DorlanorInfo info : page.list) {
                        rows.add(new DorlanorItemVm(info));
                    }
                }
                // The index changes only on success, so a failed request keeps the previous page
                // current for onActivityResult.
                viewModel.pageIndex.set(index);
                // Ceiling division: totalCount 25 gives (25 + 9) / 10 = 3 pages, 30 gives 3, and 0
                // gives 0.
                viewModel.pageCount = (page.totalCount + PAGE_SIZE - 1) / PAGE_SIZE;
                adapter.setData(rows);
                binding.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                // The count is set before the page so the bar knows its range when the index is
                // applied.
                pagerHolder.pager.setCount(viewModel.pageCount);
                pagerHolder.pager.setPage(index);
            }

            @Override
            public void onDataError(DataException exception) {
                dismissLoading();
                showToast(exception.getMsg());
            }
        }, qo);
    }

    public void showTypePopup() {
        if (null == typePopup) {
            // Built once, a third of the screen wide, then reused. The dismiss listener is
            // attached again on each show.
            typePopup = new DorlanorTypePopup(this, this, -1, ScreenMetrics.screenWidth / 3);
        }
        List<DorlanorItem> kinds = getFilterItems(this);
        typePopup.setOnDismissListener(new DorlanorListDismissListener(this));
        // The initial choice is the cached kind's position. No cached kind makes indexOf return
        // -1, which max turns into 0, and null kinds also give 0.
        typePopup.show(kinds, kinds == null ? 0 : Math.max(0, kinds.indexOf(viewModel.cache.get(DorlanorListVm.TYPE_KIND))),
                new DorlanorCacheCallback(this, DorlanorListVm.TYPE_KIND));
    }

    @Override
    public void onJoin(DorlanorItemVm item) {
        showLoading();
        // updateItem is the method that marks the row joined and dismisses this loading indicator.
        repository.join(new DorlanorJoinObserver(this, item), item.info.id);
    }

    @Override
    public void onOpen(DorlanorItemVm item) {
        FragmentRequest request = FragmentRouter.build("calvera://biz/dorlanor/detail");
        request.bundle.putString("data", JsonUtils.toJson(item.info));
        // REQUEST_DETAIL makes the detail screen's RESULT_OK come back to onActivityResult.
        request.requestCode(REQUEST_DETAIL).navigate(this);
    }

    /** A joined item shows as joined. */
    public void updateItem(DorlanorItemVm item) {
        item.joined.set(true);
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // joined on the detail: the page and the status follow
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            // Reloads the current page: index 2 is shown as pageNo 3.
            loadPage(viewModel.pageIndex.get() + 1, viewModel.pageIndex.get());
            refreshJoinState(this);
        }
    }

    public static DorlanorFilterView getFilterView(DorlanorListActivity activity) {
        return activity.binding.filterView;
    }

    /** The type row's choices. */
    public static List<DorlanorItem> getFilterItems(DorlanorListActivity activity) {
        return activity.viewModel.filters.get(DorlanorListVm.TYPE_KIND);
    }

    public static void refreshJoinState(DorlanorListActivity activity) {
        activity.repository.fetchStatus(new DorlanorStatusObserver(activity));
    }

    /**
     * The four show*Error helpers only toast the message they are given.
     */
    public static void showJoinError(DorlanorListActivity activity, String message) {
        activity.showToast(message);
    }

    public static void showLinkError(DorlanorListActivity activity, String message) {
        activity.showToast(message);
    }

    public static void showStatusError(DorlanorListActivity activity, String message) {
        activity.showToast(message);
    }

    public static void showYearError(DorlanorListActivity activity, String message) {
        activity.showToast(message);
    }
}
