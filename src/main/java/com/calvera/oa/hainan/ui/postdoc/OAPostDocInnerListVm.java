/*
 * Backs the paged document list. loadPage asks the repository to fill responseLiveData for one
 * page with the current keyword, date range and queryType. itemsLiveData maps each emitted page of
 * AuditVO into a page of row view models and keeps the Resource status. The mapping also remembers
 * the last page that arrived with data, which loadNextPage uses to pick the following page number,
 * while refresh clears it and restarts at page 1. Transformations.map only runs while
 * itemsLiveData is observed, so that remembered page only advances while a view observes it.
 */
package com.calvera.oa.hainan.ui.postdoc;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.oa.audit.OaApprovalRepository;
import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;
import oa.postdoc.flow.DocStage;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.AuditQO;
import com.calvera.oa.hainan.data.model.AuditVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OAPostDocInnerListVm extends BaseVM<OaApprovalRepository> {
    public MutableLiveData<String> keyword = new MutableLiveData<>();

    public MutableLiveData<Resource<Pagination<AuditVO>>> responseLiveData = new MutableLiveData<>();
    /**
     * Stays null until a page with data passes through the mapping; only loadNextPage reads it.
     */
    private Pagination<AuditVO> lastLoadedPage;

    public LiveData<Resource<Pagination<OAPostDocInnerItemVm>>> itemsLiveData;

    public final ObservableField<DocStage> docStatus = new ObservableField<>();

    public final ObservableField<String> queryType = new ObservableField<>();

    public long pageSize = 10;

    public ObservableField<Date> startDate= new ObservableField<>();

    public ObservableField<Date> endDate=new ObservableField<>();

    public OAPostDocInnerListVm(ApiClient apiClient, OaApprovalRepository repository) {
        super(apiClient, repository);
        itemsLiveData = Transformations.map(responseLiveData, new Function<Resource<Pagination<AuditVO>>, Resource<Pagination<OAPostDocInnerItemVm>>>() {
            @Override
            public Resource<Pagination<OAPostDocInnerItemVm>> apply(Resource<Pagination<AuditVO>> input) {
                if (input == null) return null;
                Pagination<AuditVO> data = input.getData();
                // A Resource without data is passed on with its status and null data, and
                // lastLoadedPage keeps the earlier page.
                if (data == null) {
                    return Resource.convert(input, null);
                }
                lastLoadedPage = data;
                List<OAPostDocInnerItemVm> vmList = new ArrayList<>();
                // A page whose list is null still yields a page with an empty item list and the
                // original page numbers and total count.
                if (data.getList() != null) {
                    for (AuditVO dd : data.getList()) {
                        vmList.add(new OAPostDocInnerItemVm(dd));
                    }
                }
                Pagination<OAPostDocInnerItemVm> result = new Pagination<>(data.getPageNo(),
                        data.getPageSize(), data.getTotalCount(), vmList);

                return Resource.convert(input, result);
            }
        });

        new ObservableArrayList<>();
    }

    public void loadPage(final int page) {
        String kw = null;
        try {
            kw = keyword.getValue();
        } catch (Exception e) {

        }

        AuditQO qo = new AuditQO();
        // A null, empty or all-whitespace keyword adds no title filter; otherwise the untrimmed
        // keyword is used.
        if (!TextUtils.isEmpty(kw != null ? kw.trim() : kw)) {
            qo.setTitle(kw);
        }

        if(startDate.get()!=null){
            qo.setGtCreateDate(startDate.get());
        }

        if(endDate.get()!=null){
            qo.setLtCreateDate(endDate.get());
        }

        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(1);
        qo.setPageSize((int) pageSize);
        // The repository receives the raw keyword, the requested page, both dates (either may be
        // null) and queryType, and posts its results into responseLiveData, which feeds
        // itemsLiveData.
        repository.pageAudits(kw, page, startDate.get(),endDate.get(), queryType.get(), responseLiveData);
    }

    public void refresh() {
        // Clearing the page first means a loadNextPage issued before new data arrives also starts
        // from page 1.
        lastLoadedPage = null;
        loadPage(1);
    }

    /**
     * Continues after the last page that loaded with data. With none yet, this falls back to
     * page 1. That page counts as a first page, so the list is replaced rather than appended.
     */
    public void loadNextPage() {
        int nextPage = 1;
        try {
            nextPage = lastLoadedPage.getNextPage();
        } catch (Exception e) {

        }
        loadPage(nextPage);
    }

    public interface ListEventListener {
        void onRefresh();
        void onStartDateClick();
        void onEndDateClick();
    }

}
