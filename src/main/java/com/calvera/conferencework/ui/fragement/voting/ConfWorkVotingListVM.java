/*
 * Holds the voting page's state and fetches and submits votes through the conference repository.
 * loadVoteDetail and submitChoices hand LiveData holders to the repository, and the fragment
 * observes them. After a successful detail load, the fragment calls fillFromDetail to copy the
 * vote, its time window and its first subject into the observable fields. getRemainingMillis turns
 * the stored end time into the remaining time used by the fragment's countdown and submit check.
 */
package com.calvera.conferencework.ui.fragement.voting;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.platform.core.util.TimeUtil;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import conference.work.model.SelectMode;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;
import com.calvera.conferencework.model.qo.SubmitVotesQOItem;

import java.util.List;

public class ConfWorkVotingListVM extends BaseVM<ConferenceRepository> {
    public ObservableBoolean success = new ObservableBoolean(false);
    public MutableLiveData<String> message = new MutableLiveData<>();

    public MutableLiveData<String> workConferenceId = new MutableLiveData<>();
    public ObservableBoolean needRefresh = new ObservableBoolean(false);
    public ObservableBoolean needLoadDialog = new ObservableBoolean(false);
    public ObservableBoolean needShowCloseBtn = new ObservableBoolean(false);

    public MutableLiveData<String> voteId = new MutableLiveData<>();
    public MutableLiveData<String> voteName = new MutableLiveData<>();

    /**
     * Epoch milliseconds from the vote's dates; -1 means the date was missing or could not be
     * read.
     */
    public ObservableLong voteBeginTime = new ObservableLong(-1);
    public ObservableLong voteEndTime = new ObservableLong(-1);
    public MutableLiveData<Long> votingTimeSecond = new MutableLiveData<>();

    /**
     * Cleared by loadVoteDetail and set by the fragment when its countdown stops. When no time is
     * left, it decides whether the deadline message is shown.
     */
    public ObservableBoolean timeUp = new ObservableBoolean(false);

    public MutableLiveData<String> status = new MutableLiveData<>();
    public MutableLiveData<String> hoursText = new MutableLiveData<>("00");
    public MutableLiveData<String> minutesText = new MutableLiveData<>("00");
    public MutableLiveData<String> secondsText = new MutableLiveData<>("00");

    public ObservableList<ConfWorkVotingItemVM> items = new ObservableArrayList<>();


    /**
     * Starts as single choice and keeps its previous value when the subject's type matches neither
     * mode.
     */
    public MutableLiveData<SelectMode> voteType = new MutableLiveData<>(SelectMode.SINGLE_SELECT);
    public MutableLiveData<Long> maxChoicesCount = new MutableLiveData<>();
    public MutableLiveData<String> maxChoicesCountStr = new MutableLiveData<>();

    public MutableLiveData<String> subjectId = new MutableLiveData<>();
    public MutableLiveData<String> subjectName = new MutableLiveData<>();

    /**
     * Filled by the repository calls below and observed by the fragment.
     */
    public MutableLiveData<Resource<WorkConfVoteDetail>> detailResult = new MutableLiveData<>();
    public MutableLiveData<Resource<Object>> submitResult = new MutableLiveData<>();

    public ConfWorkVotingListVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
        new MutableLiveData<>();
        new ObservableBoolean(false);
        timeUp.set(false);
    }

    /**
     * Each field is read inside its own try, so a failing getter leaves only that field at its
     * default: -1 for times, 0 for counts, and null or empty for text. Only the first subject is
     * used, and with no subjects the subject fields keep their previous values.
     */
    public void fillFromDetail(WorkConfVoteDetail detail) {
        String status = null;
        try {
            status = detail.getStatus();
        } catch (Exception ex) {

        }
        this.status.setValue(status);

        long voteEndTime = -1;
        try {
            voteEndTime = detail.getVoteEndDate().getTime();
        } catch (Exception ex) {

        }
        this.voteEndTime.set(voteEndTime);

        long voteBeginTime = -1;
        try {
            voteBeginTime = detail.getVoteBeginDate().getTime();
        } catch (Exception ex) {

        }
        this.voteBeginTime.set(voteBeginTime);

        String id = null;
        try {
            id = detail.getId();
        } catch (Exception ex) {

        }
        this.voteId.setValue(id);

        String voteName = "";
        try {
            voteName = detail.getVoteName();
        } catch (Exception ex) {

        }
        this.voteName.setValue(voteName);

        long votingTimeSecond = 0;
        try {
            votingTimeSecond = detail.getVotingTimeSecond();
        } catch (Exception ex) {

        }
        this.votingTimeSecond.setValue(votingTimeSecond);

        List<WorkConfVoteProjectSubjectsDTO> subjectsList = detail.getSubjects();

        if (subjectsList == null || subjectsList.size() <= 0) {
            return;
        }
        WorkConfVoteProjectSubjectsDTO subjects = subjectsList.get(0);
        if (subjects == null) {
            return;
        }
        long maxChoicesCount = 0;
        try {
            maxChoicesCount = subjects.getMaxChoicesCount();
        } catch (Exception ex) {

        }
        this.maxChoicesCount.setValue(maxChoicesCount);

        String maxChoicesCountStr = "";
        try {
            maxChoicesCountStr = subjects.getMaxChoicesCountStr();
        } catch (Exception ex) {

        }
        this.maxChoicesCountStr.setValue(maxChoicesCountStr);

        String subId = null;
        try {
            subId = subjects.getSubjectId();
        } catch (Exception ex) {

        }
        this.subjectId.setValue(subId);

        String subName = "";
        try {
            subName = subjects.getSubjectName();
        } catch (Exception ex) {

        }
        this.subjectName.setValue(subName);

        String type = null;
        try {
            type = subjects.getVoteType();
        } catch (Exception ex) {

        }
        if (TextUtils.equals(type, SelectMode.SINGLE_SELECT.status)) {
            this.voteType.setValue(SelectMode.SINGLE_SELECT);
        } else if (TextUtils.equals(type, SelectMode.MULTI_SELECT.status)) {
            this.voteType.setValue(SelectMode.MULTI_SELECT);
        }
    }

    /**
     * Returns -1 when no end time is known; otherwise the signed distance to it. An end time
     * 90,000 ms after now gives 90,000, and an end time already passed gives a negative value.
     */
    public long getRemainingMillis() {
        if (voteEndTime.get() == -1) {
            return -1;
        }
        return voteEndTime.get() - TimeUtil.now();
    }

    /**
     * Clears timeUp before each request so a fresh load starts without the deadline flag.
     */
    public void loadVoteDetail() {
        timeUp.set(false);
        repository.getVote(workConferenceId.getValue(), detailResult);
    }

    /**
     * Sets the flag and text the fragment uses to report loaded, empty, failed, submitted and
     * closed states.
     */
    public void setFeedback(boolean success, String message) {
        this.success.set(success);
        this.message.setValue(message);
    }

    /**
     * Sends the picks for the stored vote and subject ids; the outcome arrives in submitResult.
     */
    public void submitChoices(List<SubmitVotesQOItem> qoList) {
        repository.submitVote(voteId.getValue(),subjectId.getValue(),qoList,submitResult);
    }



    public interface ListActionListener {
        void onRetry(ConfWorkVotingListVM vm);

        /**
         * 提交
         */
        void onSubmit(ConfWorkVotingListVM vm);
    }

}
