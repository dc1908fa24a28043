/*
 * Holds the conference id and the display fields of the management page. loadInfo asks the
 * repository to fill resultLiveData for the current id. bindInfo copies a loaded DTO into the text
 * LiveData fields and the two counters, substituting "" or 0 for any field whose read throws. The
 * nested navigator interface lists the page's navigation actions, and each action receives this
 * view model so it can read the id.
 */
package com.calvera.conferencework.ui.fragement.confmanager;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import core.common.tools.CommonUtils;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfManageInfoDTO;

/**
 * 办会管理页
 *
 */
public class ConfWorkManagerVM extends BaseVM<ConferenceRepository> {

    /**
     * Handed to the repository in loadInfo as the target for the request's Resource states; the
     * fragment observes it.
     */
    public MutableLiveData<Resource<WorkConfManageInfoDTO>> resultLiveData = new MutableLiveData<>();

    public MutableLiveData<String> conferenceIdLiveData = new MutableLiveData<>();

    public MutableLiveData<String> sponsorLiveData = new MutableLiveData<>();

    public MutableLiveData<String> beginDateLiveData = new MutableLiveData<>();

    public MutableLiveData<String> endDateLiveData = new MutableLiveData<>();

    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    /**
     * Both counts use ObservableInt, updated with set rather than setValue, and both start at 0.
     */
    public ObservableInt participantCount = new ObservableInt(0);

    public ObservableInt signedParticipantCount = new ObservableInt(0);

    public ConfWorkManagerVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
        new MutableLiveData<>();
    }

    public void loadInfo() {
        // Reads the id at call time, so a null is passed on if it was never set.
        repository.getManageInfo(conferenceIdLiveData.getValue(), resultLiveData);
    }

    public void bindInfo(WorkConfManageInfoDTO data) {
        String title = "";
        // Each field is read in its own try block, so one failing getter leaves only that field at
        // its default instead of skipping the rest.
        try {
            title = data.getTitle();
        } catch (Exception ignored) {
        }
        titleLiveData.setValue(title);
        String sponsor = "";
        try {
            sponsor = data.getSponsor();
        } catch (Exception ignored) {
        }
        sponsorLiveData.setValue(sponsor);

        String beginDate = "";
        try {
            // Any exception while formatting leaves the date as an empty string.
            beginDate = CommonUtils.getDateFormat().format(data.getBeginDate());
        } catch (Exception ignored) {
        }
        beginDateLiveData.setValue(beginDate);

        String endDate = "";
        try {
            endDate = CommonUtils.getDateFormat().format(data.getEndDate());
        } catch (Exception ignored) {
        }
        endDateLiveData.setValue(endDate);

        int p = 0;
        try {
            // If the getter returns a boxed Integer that is null, the unboxing throws and the
            // catch keeps 0.
            p = data.getParticipantCount();
        } catch (Exception ignored) {
        }
        participantCount.set(p);

        int sp = 0;
        try {
            sp = data.getSignedParticipantCount();
        } catch (Exception ignored) {
        }
        signedParticipantCount.set(sp);
    }

    /**
     * Implemented by the page and bound into the layout.
     */
    public interface ConfWorkManagerNavigator {

        void openVoteManager(ConfWorkManagerVM viewModel);

        void openRecordPage(ConfWorkManagerVM viewModel);

        void openEnactSignTime(ConfWorkManagerVM viewModel);

        void openScanQrCode(ConfWorkManagerVM viewModel);

        void openVoteResult(ConfWorkManagerVM viewModel);

    }
}
