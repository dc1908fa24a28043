/*
 * Holds the state of the sign-in time page and forwards its three server calls to the conference
 * repository. Each call reports progress through its own Resource LiveData, which the fragment
 * observes. workConferenceId must be set before loadSignTimes or updateSignTime, since both read
 * it at call time. The date and text pairs hold the range being picked, and pickingStart tells the
 * shared picker which bound it is filling.
 */
package com.calvera.conferencework.ui.fragement.enact;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfDetailSignInTimeDTO;

import java.util.Date;
import java.util.List;

public class ConfWorkEnactSignTimeListVM extends BaseVM<ConferenceRepository> {

    public MutableLiveData<String> workConferenceId = new MutableLiveData<>();

    public MutableLiveData<Resource<List<WorkConfDetailSignInTimeDTO>>> signTimesResource = new MutableLiveData<>();
    public MutableLiveData<Resource<Object>> updateResource = new MutableLiveData<>();
    public MutableLiveData<Resource<Object>> deleteResource = new MutableLiveData<>();

    public MutableLiveData<Date> startDate = new MutableLiveData<>();
    public MutableLiveData<String> startText = new MutableLiveData<>();
    public MutableLiveData<Date> endDate = new MutableLiveData<>();
    public MutableLiveData<String> endText = new MutableLiveData<>();

    /**
     * True while the start bound is being picked and false for the end; the fragment sets it
     * before opening the picker.
     */
    public ObservableBoolean pickingStart = new ObservableBoolean(false);

    public ConfWorkEnactSignTimeListVM(ApiClient client, ConferenceRepository repository) {
        super(client, repository);
    }

    /**
     * 更新签到时间
     *
     * @param startTime start
     * @param endTime   end
     */
    public void updateSignTime(Date startTime, Date endTime) {
        // The repository receives updateResource and posts the result there; the fragment's
        // observer then reloads the list and clears the picks.
        repository.createSignTime(workConferenceId.getValue(), startTime, endTime, updateResource);
    }

    /**
     * 加载签到时间.
     */
    public void loadSignTimes() {
        repository.getSignInTimes(workConferenceId.getValue(), signTimesResource);
    }

    /**
     * 删除
     *
     * @param id id
     */
    public void deleteSignTime(String id) {
        repository.deleteSignTime(id, deleteResource);
    }

    public interface ListActionListener {

        void onSubmitClick(ConfWorkEnactSignTimeListVM listVM);

        void onStartTimeClick(ConfWorkEnactSignTimeListVM listVM);

        void onEndTimeClick(ConfWorkEnactSignTimeListVM listVM);
    }
}
