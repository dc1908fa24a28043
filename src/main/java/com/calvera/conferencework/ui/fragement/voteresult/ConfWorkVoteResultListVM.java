/*
 * Holds the conference id and display flags that the list fragment sets, the empty-state fields
 * its layout binds, and the LiveData through which vote results reach the fragment. loadResults
 * hands resultsLiveData and the current id to ConferenceRepository.getVoteResult, and the
 * fragment's observer handles each loading, failed or succeeded resource.
 */
package com.calvera.conferencework.ui.fragement.voteresult;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfVoteResultDetail;

import java.util.List;

public class ConfWorkVoteResultListVM extends BaseVM<ConferenceRepository> {

    public MutableLiveData<String> workConferenceId = new MutableLiveData<>();

    public ObservableBoolean isToolbarShow = new ObservableBoolean(false);
    public ObservableBoolean needRefresh = new ObservableBoolean(false);

    /**
     * 是否需要弹窗显示加载进度
     */
    public ObservableBoolean needLoadDialog = new ObservableBoolean(false);

    /**
     * 是否需要展示关闭按钮
     */
    public ObservableBoolean needShowCloseBtn = new ObservableBoolean(false);

    public ObservableBoolean showEmpty = new ObservableBoolean(false);
    public MutableLiveData<String> emptyMessage = new MutableLiveData<>();

    public MutableLiveData<Resource<List<WorkConfVoteResultDetail>>> resultsLiveData = new MutableLiveData<>();

    public ConfWorkVoteResultListVM(ApiClient exceptionHandle, ConferenceRepository repository) {
        super(exceptionHandle, repository);
    }

    /**
     * The fragment passes true only when there is data to show; the empty message shows otherwise.
     */
    public void setEmptyState(boolean isDone, String message) {
        // The flag is inverted: setEmptyState(true, "") sets showEmpty to false, and
        // setEmptyState(false, message) sets it to true with that message.
        this.showEmpty.set(!isDone);
        this.emptyMessage.setValue(message);
    }

    public void loadResults(){
        // The id is read at call time, so a reload uses whatever workConferenceId holds then.
        // Before initData sets the id, the value is null.
        repository.getVoteResult(workConferenceId.getValue(), resultsLiveData);
    }

    public interface VoteResultListener {

        void onViewModelBound(ConfWorkVoteResultListVM vm);


    }

}
