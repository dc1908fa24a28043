/*
 * Holds the participant list's filters and paging state and turns repository pages into row view
 * models. loadPage sends the conference id, sign-in flag, selected type and keyword to the
 * repository, with pageResult as the target. pagedItems maps each resource in pageResult into one
 * whose pagination holds ConfWorkRecordItemVM rows. That mapping also records the last page that
 * carried data, which loadNextPage uses for the next page number and loadFirstPage clears.
 */
package com.calvera.conferencework.ui.fragement.recordlist;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.SignInTypeInfo;
import com.calvera.conferencework.model.entity.WorkConfParticipant;

import java.util.ArrayList;
import java.util.List;

public class ConfWorkRecordListVM extends BaseVM<ConferenceRepository> {

    public ObservableList<SignInTypeInfo> signTypes = new ObservableArrayList<>();
    public MutableLiveData<String> conferenceId = new MutableLiveData<>();

    /**
     * Label shown before any type is confirmed; the fragment's confirm handler replaces it with
     * the chosen row's text.
     */
    public MutableLiveData<String> signTypeLabel = new MutableLiveData<>("签到方式");

    public MutableLiveData<String> extraLabel = new MutableLiveData<>();

    public MutableLiveData<String> selectedSignType = new MutableLiveData<>();

    public MutableLiveData<String> placeholderText = new MutableLiveData<>();

    public ObservableBoolean isSignIn = new ObservableBoolean(false);

    public ObservableInt totalCount = new ObservableInt(0);
    /**
     * 分页获得列表
     */
    public MutableLiveData<Resource<Pagination<WorkConfParticipant>>> pageResult = new MutableLiveData<>();
    /**
     * Assigned only inside the pagedItems mapping, so it advances only while pagedItems is being
     * observed.
     */
    private Pagination<WorkConfParticipant> lastLoadedPage;

    public MutableLiveData<String> keyword = new MutableLiveData<>();
    /**
     * 获得分页过的items数据
     */
    public LiveData<Resource<Pagination<ConfWorkRecordItemVM>>> pagedItems = Transformations.map(pageResult, new Function<Resource<Pagination<WorkConfParticipant>>, Resource<Pagination<ConfWorkRecordItemVM>>>() {
        @Override
        public Resource<Pagination<ConfWorkRecordItemVM>> apply(Resource<Pagination<WorkConfParticipant>> input) {
            if (input == null) {
                return null;
            }
            Resource<Pagination<ConfWorkRecordItemVM>> result = null;
            // Resources without data, such as loading or failed ones, are converted with null data
            // and leave lastLoadedPage unchanged.
            if (input.getData() == null) {
                result = Resource.convert(input, null);
            } else {
                Pagination<WorkConfParticipant> data = input.getData();
                lastLoadedPage = data;
                List<ConfWorkRecordItemVM> list = new ArrayList<>();
                for (WorkConfParticipant participant : data.getList()) {
                    list.add(new ConfWorkRecordItemVM(participant));
                }
                // Page number, page size and total are carried over and only the list is replaced.
                // For example, page 2 of size 20 with 45 in total keeps 2, 20 and 45, with its
                // rows wrapped one to one.
                Pagination<ConfWorkRecordItemVM> pagination = new Pagination<>(
                        data.getPageNo(),
                        data.getPageSize(),
                        data.getTotalCount(),
                        list);
                result = Resource.convert(input, pagination);
            }
            return result;
        }
    });

    public ConfWorkRecordListVM(ApiClient apiClient, ConferenceRepository mainRepository) {
        super(apiClient, mainRepository);
    }


    /**
     * 创建签到方式
     */
    public SignInTypeInfo createSignInType(String signTypeName, String signTypeValue) {

        SignInTypeInfo signInTypeInfo = new SignInTypeInfo();
        signInTypeInfo.setSignTypeName(signTypeName);
        signInTypeInfo.setSignTypeValue(signTypeValue);
        return signInTypeInfo;
    }

    /**
     * The next page number comes from the last page that loaded with data. With none yet, page 1
     * is loaded, so load-more starts from the beginning.
     */
    public void loadNextPage() {
        int page = 1;
        if (lastLoadedPage != null) {
            page = lastLoadedPage.getNextPage();
        }
        loadPage(page);
    }

    /**
     * Used for refresh, search and type changes; because the result is the first page, the
     * fragment's observer replaces the rows rather than appending.
     */
    public void loadFirstPage() {
        lastLoadedPage = null;
        loadPage(1);
    }

    public void loadPage(int page) {
        // All filters are read at call time, so they must be set before calling. A null
        // selectedSignType, as for the all-types choice, or a null keyword is passed through as
        // is.
        repository.getParticipants(page, conferenceId.getValue(), isSignIn.get(), selectedSignType.getValue(), keyword.getValue(), pageResult);
    }

    public interface SignInDialogCallback {
        void showSignInDialog(ConfWorkRecordListVM viewModel);
    }
}
