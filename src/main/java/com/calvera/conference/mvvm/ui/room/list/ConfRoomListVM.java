/*
 * Loads a conference's rooms one page at a time. loadPage hands pageResult to the repository with
 * the conference id and page number, and roomItems maps each page resource to one whose list holds
 * a ConfRoomItemVM per room. The mapping also remembers the last page that arrived with data;
 * loadNextPage uses it to pick the next page number and loadFirstPage clears it. setConferenceId
 * must come before any load, because loadPage reads the field at call time.
 */
package com.calvera.conference.mvvm.ui.room.list;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;
import app.platform.conference.data.repository.ConferenceRepository;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conference.model.entity.ConferenceRoom;

import java.util.ArrayList;
import java.util.List;

public class ConfRoomListVM extends BaseVM<ConferenceRepository> {

    public String conferenceId;
    public MutableLiveData<Resource<Pagination<ConferenceRoom>>> pageResult = new MutableLiveData<>();
    /**
     * Set only inside the roomItems mapping, so it changes only while roomItems is observed and
     * only for resources that carry data.
     */
    private Pagination<ConfRoomItemVM> lastLoadedPage;
    public LiveData<Resource<Pagination<ConfRoomItemVM>>> roomItems = Transformations.map(
            pageResult,
            (Function<Resource<Pagination<ConferenceRoom>>, Resource<Pagination<ConfRoomItemVM>>>) input -> {

                if (input == null) {
                    return null;
                }
                if (input.getData() == null) {
                    return Resource.convert(input, null);
                }
                // One ConfRoomItemVM is built per room, in the source page's order.
                List<ConfRoomItemVM> items = new ArrayList<>();
                for (ConferenceRoom room : input.getData().getList()) {
                    items.add(new ConfRoomItemVM(room));
                }
                Pagination<ConferenceRoom> page = input.getData();
                Pagination<ConfRoomItemVM> loaded = new Pagination<>(page.getPageNo(), page.getPageSize(), page.getTotalCount(), items);
                lastLoadedPage = loaded;
                return Resource.convert(input, loaded);
            });

    public ConfRoomListVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    /**
     * Continues after the last page that loaded with data; if none has loaded yet, loading
     * starts at page 1.
     */
    public void loadNextPage() {
        int pageNo;
        try {
            pageNo = lastLoadedPage.getNextPage();
        } catch (Exception e) {
            // nothing loaded yet: start from the first page
            pageNo = 1;
        }
        loadPage(pageNo);
    }

    /**
     * Clearing the remembered page first makes a failed refresh restart paging. Example: pages 1
     * and 2 have loaded and a refresh then fails; lastLoadedPage stays null, so the next load-more
     * asks for page 1 again.
     */
    public void loadFirstPage() {
        lastLoadedPage = null;
        loadPage(1);
    }

    /**
     * The page number goes straight to the repository, and the result arrives on pageResult for
     * roomItems to map.
     */
    public void loadPage(int pageNo) {
        repository.loadPage(pageResult, conferenceId, pageNo);
    }
}
