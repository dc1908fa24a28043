/*
 * Holds request state for the conference list. Requests go to ConferenceRepository, which writes
 * its results into listResult and detailResult. pageItems maps each listResult value into a page
 * of ConfWorkMainItemVM rows and, as a side effect, records the raw page in lastLoadedPage so that
 * loadNextPage knows where to continue. keyword and selectedId are read when a request starts, so
 * they must be set before refresh, loadNextPage or loadDetail.
 */
package com.calvera.conferencework.ui.fragement.list;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfDetail;

import java.util.ArrayList;
import java.util.List;

public class ConfWorkMainListVM extends BaseVM<ConferenceRepository> {
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    public MutableLiveData<String> selectedId = new MutableLiveData<>();
    public MutableLiveData<Resource<WorkConfDetail>> detailResult = new MutableLiveData<>();

    /**
     * Written by the repository; the fragment observes only the mapped pageItems.
     */
    public MutableLiveData<Resource<Pagination<WorkConfDetail>>> listResult = new MutableLiveData<>();
    /**
     * Updated only inside the pageItems mapping, which Transformations.map runs only while
     * pageItems has an active observer.
     */
    private Pagination<WorkConfDetail> lastLoadedPage;
    /**
     * A null resource maps to null.
     */
    public LiveData<Resource<Pagination<ConfWorkMainItemVM>>> pageItems = Transformations.map(listResult, new Function<Resource<Pagination<WorkConfDetail>>, Resource<Pagination<ConfWorkMainItemVM>>>() {
        @Override
        public Resource<Pagination<ConfWorkMainItemVM>> apply(Resource<Pagination<WorkConfDetail>> pagination) {
            Resource<Pagination<ConfWorkMainItemVM>> result = null;
            if (pagination != null) {
                // A resource without data, such as a loading or failed one, keeps its status and
                // carries a null page.
                if (pagination.getData() == null) {
                    result = Resource.convert(pagination, null);
                } else {
                    Pagination<WorkConfDetail> rawPage = pagination.getData();
                    lastLoadedPage = rawPage;
                    List<ConfWorkMainItemVM> items = new ArrayList<>();
                    // One row view model per detail, keeping the raw page's number, size and
                    // total. For example, a page 2 of 10 items gives 10 rows with pageNo 2.
                    for (WorkConfDetail conf : rawPage.getList()) {
                        items.add(new ConfWorkMainItemVM(conf));
                    }
                    result = Resource.convert(pagination, new Pagination<ConfWorkMainItemVM>(rawPage.getPageNo(), rawPage.getPageSize(), rawPage.getTotalCount(), items));
                }
            }
            return result;
        }
    });

    public ConfWorkMainListVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
    }

    /**
     * Clearing lastLoadedPage means a load-more issued before this result arrives also starts at
     * page 1.
     */
    public void refresh() {
        lastLoadedPage = null;
        loadPage(1);
    }

    /**
     * Continues after the last page that loaded with data; if none has loaded yet, the next page
     * defaults to 1, the same as refresh.
     */
    public void loadNextPage() {
        int nextPage = 1;
        if (lastLoadedPage != null) {
            nextPage = lastLoadedPage.getNextPage();
        }
        loadPage(nextPage);
    }

    public void loadDetail() {
        repository.getWorkConf(selectedId.getValue(), detailResult);
    }

    /**
     * Passes the current keyword, which is null until search has set it.
     */
    public void loadPage(int nextPageNo) {
        repository.getWorkConfPage(nextPageNo, keyword.getValue(), listResult);
    }
}
