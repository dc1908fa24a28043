/*
 * Loads daily jobs page by page through the approval repository and turns each page into row view
 * models for the list. loadPage reads the keyword, date range and query type and asks the
 * repository to write into pageLiveData. mappedPages maps each result, wrapping every job in an
 * OAPostDocPendingItemVm and remembering the last page that had data. refresh and loadNextPage
 * pick the page number from that remembered page.
 */
package com.calvera.oa.hainan.ui.pending;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import app.oa.audit.OaApprovalRepository;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.OADailyJobInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OAPostDocPendingListVm extends BaseVM<OaApprovalRepository> {
    
    public interface PendingListListener {

        void onRefresh();

        void onStartDateClick();

        void onEndDateClick();
    }

    /**
     * Formats the start and end filters as day-only strings for the request.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Free-text filter; null when never set.
     */
    public MutableLiveData<String> keyword = new MutableLiveData<>();

    /**
     * 待办已办
     */
    public MutableLiveData<String> queryType;

    /**
     * Written by the repository with each page result.
     */
    public MutableLiveData<Resource<Pagination<OADailyJobInfo>>> pageLiveData = new MutableLiveData<>();
    /**
     * Set only inside the map function, which runs only while mappedPages has an active observer,
     * so loadNextPage depends on the list being observed.
     */
    private Pagination<OADailyJobInfo> lastLoadedPage;

    /**
     * Results without data are converted with a null payload; results with data keep their page
     * numbers and total but carry item view models.
     */
    public LiveData<Resource<Pagination<OAPostDocPendingItemVm>>> mappedPages =
            Transformations.map(pageLiveData, new Function<Resource<Pagination<OADailyJobInfo>>,
                    Resource<Pagination<OAPostDocPendingItemVm>>>() {
                @Override
                public Resource<Pagination<OAPostDocPendingItemVm>> apply(Resource<Pagination<OADailyJobInfo>> input) {
                    Resource<Pagination<OAPostDocPendingItemVm>> resource = null;
                    if (input != null) {
                        if (input.getData() == null) {
                            resource = Resource.convert(input, null);
                        } else {
                            Pagination<OADailyJobInfo> data = input.getData();
                            lastLoadedPage = data;
                            List<OAPostDocPendingItemVm> itemVms = new ArrayList<>();
                            // A null job list becomes an empty page rather than a failure.
                            if (data.getList() != null) {
                                for (OADailyJobInfo jobInfo : data.getList()) {
                                    OAPostDocPendingItemVm itemVm = new OAPostDocPendingItemVm(jobInfo);
                                    itemVms.add(itemVm);
                                }
                            }
                            Pagination<OAPostDocPendingItemVm> page = new Pagination<OAPostDocPendingItemVm>(
                                    data.getPageNo(), data.getPageSize(), data.getTotalCount(), itemVms);
                            resource = Resource.convert(input, page);
                        }
                    }
                    return resource;
                }
            });

    public ObservableField<Date> startDate;

    public ObservableField<Date> endDate;

    /**
     * Start and end dates begin empty, which means no date filter.
     */
    public OAPostDocPendingListVm(ApiClient apiClient, OaApprovalRepository dailyOfficeWorkRepository) {
        super(apiClient, dailyOfficeWorkRepository);
        new ObservableField<>();
        new ObservableField<>();
        this.startDate = new ObservableField<Date>();
        this.endDate = new ObservableField<Date>();
        new ObservableArrayList<>();
        this.queryType = new MutableLiveData<>();
    }

    /**
     * Each input is read in its own try block; a null date makes format throw, so that string
     * stays null and no date bound is sent. The query type read from the LiveData replaces the
     * default even when it is null.
     */
    public void loadPage(int pageNo) {
        String keyword = null;
        String startDateStr = null;
        String endDateStr = null;
        String queryType = "need_to_done";

        try {
            keyword = this.keyword.getValue();
        } catch (Exception e) {

        }

        try {
            startDateStr = dateFormat.format(startDate.get());
        } catch (Exception e) {

        }

        try {
            endDateStr = dateFormat.format(endDate.get());
        } catch (Exception e) {
        }

        try {
            queryType = this.queryType.getValue();
        } catch (Exception e) {
        }

        // The result arrives in pageLiveData and flows on through mappedPages.
        this.repository.pageDailyJobs(keyword, pageNo, startDateStr, endDateStr, queryType, pageLiveData);
    }


    /**
     * Clearing the remembered page means a load-more that fires before the first result arrives
     * starts again at page 1.
     */
    public void refresh() {
        lastLoadedPage = null;
        loadPage(1);
    }

    /**
     * Continues after the last page that loaded with data. Falls back to page 1 when none has
     * arrived yet; the call then acts as a refresh.
     */
    public void loadNextPage() {
        // With no remembered page, getNextPage throws on null and the request falls back to page
        // 1.
        int nextPage = 1;
        try {
            nextPage = lastLoadedPage.getNextPage();
        } catch (Exception ignore) {
        }
        loadPage(nextPage);
    }
}
