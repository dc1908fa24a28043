/*
 * Loads a conference's on-site payers page by page through the repository into pageResult.
 * listResult maps each page into row view models and remembers the last page that had data.
 * refresh restarts at page 1, and loadMore asks for the page after the remembered one.
 * conferenceId and keyword are read at each request. pay sends the chosen ids and reports back in
 * payResult.
 */
package com.calvera.conference.ui.vm;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conference.ui.bean.ConferenceScenePayDTO;

/**
 * The on-site pay list of a conference: its payers page by page, filtered by the keyword, how
 * many are checked, and the pay of the checked ones.
 */
public class ActivityScenePayManagementListVM extends BaseVM<ConferenceRepository> {

    public interface ListActionListener {
        void onPayClick(ActivityScenePayManagementListVM vm);

        void onClearSearch(ActivityScenePayManagementListVM vm);

        void reloadData(ActivityScenePayManagementListVM vm);

        void onSelectAllClick(ActivityScenePayManagementListVM vm);
    }

    public final MutableLiveData<String> conferenceId = new MutableLiveData<>();
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);
    public final ObservableBoolean selectAll = new ObservableBoolean(false);
    /**
     * The repository writes each page's Resource here, and listResult maps it.
     */
    public final MutableLiveData<Resource<Pagination<ConferenceScenePayDTO>>> pageResult = new MutableLiveData<>();
    /**
     * Set only inside the listResult mapping, so loadMore depends on that mapping having run.
     */
    private Pagination<ConferenceScenePayDTO> lastLoadedPage;
    /**
     * Transformations.map runs only while listResult has an active observer. Without one,
     * lastLoadedPage never advances and loadMore keeps asking for page 1.
     */
    public final LiveData<Resource<Pagination<ActivityScenePayManagementItemVM>>> listResult =
            Transformations.map(pageResult, input -> {
                // Null input maps to null, and a Resource without data is converted with null
                // data. Only a page with data becomes item view models.
                if (input == null || input.getData() == null) {
                    return input == null ? null : Resource.convert(input, null);
                }
                lastLoadedPage = input.getData();
                return Resource.convert(input, Pagination.convert(input.getData(), ActivityScenePayManagementItemVM::new));
            });
    public final MutableLiveData<Resource<Object>> payResult = new MutableLiveData<>();

    public ActivityScenePayManagementListVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
    }

    public void refresh() {
        // Cleared before the request, so a loadMore issued before page 1 arrives also asks for
        // page 1.
        lastLoadedPage = null;
        repository.loadScenePayers(pageResult, conferenceId.getValue(), keyword.getValue(), 1);
    }

    /** The page after the last one loaded with data; the first when none has loaded. */
    public void loadMore() {
        int pageNo = lastLoadedPage == null ? 1 : lastLoadedPage.getNextPage();
        repository.loadScenePayers(pageResult, conferenceId.getValue(), keyword.getValue(), pageNo);
    }

    public void pay(String[] ids) {
        // The result arrives in payResult; the ids go to the repository as given.
        repository.payScene(payResult, conferenceId.getValue(), ids);
    }
}
