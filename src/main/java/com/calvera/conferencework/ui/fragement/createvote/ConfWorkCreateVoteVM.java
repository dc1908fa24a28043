/*
 * Holds the state of the create or edit vote screen and sends it to the conference repository. The
 * fragment fills subjects, options and duration in submit before calling createVote or updateVote;
 * loadVote fetches a detail that fillFromDetail copies into the form. Each request reports through
 * its own Resource LiveData, which the fragment observes.
 */
package com.calvera.conferencework.ui.fragement.createvote;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import conference.work.model.SelectMode;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectOptionsDTO;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;

import java.util.List;

public class ConfWorkCreateVoteVM extends BaseVM<ConferenceRepository> {

    public MutableLiveData<String> voteId = new MutableLiveData<>();
    public MutableLiveData<String> conferenceId = new MutableLiveData<>();
    public MutableLiveData<String> voteName = new MutableLiveData<>();
    /**
     * Raw duration text from the form; submit parses it into duration, which is what gets sent.
     */
    public ObservableField<String> votingTime = new ObservableField<>("");
    public ObservableLong duration = new ObservableLong(0);
    public MutableLiveData<SelectMode> selectMode = new MutableLiveData<>(SelectMode.SINGLE_SELECT);
    /**
     * Kept as text so an empty field can be told apart; submit parses it as a long.
     */
    public ObservableField<String> maxChoices = new ObservableField<>("");
    public MutableLiveData<Resource<WorkConfVoteDetail>> detailResult = new MutableLiveData<>();

    /**
     * The fragment seeds this with two blank rows or the loaded options and hands it to the
     * adapter.
     */
    public ObservableList<ConfWorkCreateVoteItemVM> items = new ObservableArrayList<>();

    /**
     * Request payload rebuilt by each submit: one subject whose option list is options.
     */
    public ObservableList<WorkConfVoteProjectSubjectsDTO> subjects = new ObservableArrayList<>();
    public ObservableList<WorkConfVoteProjectSubjectOptionsDTO> options = new ObservableArrayList<>();

    public MutableLiveData<Resource<Object>> createResult = new MutableLiveData<>();
    public MutableLiveData<Resource<Object>> updateResult = new MutableLiveData<>();

    public ObservableBoolean maxChoicesEnabled = new ObservableBoolean(false);

    public MutableLiveData<Boolean> editing = new MutableLiveData<>(false);

    public ConfWorkCreateVoteVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
        new ObservableLong(0L);
    }

    /**
     * A missing name, or one whose read throws, leaves the title in edit mode; a named vote shows
     * it as text. Only the first subject sets the mode and max count, and an unknown vote type
     * leaves the mode unchanged. Example: a multiple-choice subject with max 2 sets MULTI_SELECT,
     * whose observer clears maxChoices, then maxChoices becomes "2".
     */
    public void fillFromDetail(WorkConfVoteDetail detail) {
        String desc;
        try {
            desc = detail.getVoteName();
        } catch (Exception e) {
            desc = "";
        }
        voteName.setValue(desc);
        if (TextUtils.isEmpty(desc)) {
            editing.setValue(true);
        } else {
            editing.setValue(false);
        }
        try {
            desc = String.valueOf(detail.getVotingTimeSecond());
        } catch (Exception e) {
            desc = "";
        }
        votingTime.set(desc);

        List<WorkConfVoteProjectSubjectsDTO> subjects = detail.getSubjects();
        if (subjects != null && subjects.size() > 0) {
            if (TextUtils.equals(subjects.get(0).getVoteType(), SelectMode.SINGLE_SELECT.status)) {
                selectMode.setValue(SelectMode.SINGLE_SELECT);
            } else if (TextUtils.equals(subjects.get(0).getVoteType(), SelectMode.MULTI_SELECT.status)) {
                selectMode.setValue(SelectMode.MULTI_SELECT);
            }
            try {
                maxChoices.set(String.valueOf(subjects.get(0).getMaxChoicesCount()));
            } catch (Exception e) {
                maxChoices.set("");
            }
        }
    }

    /**
     * Blank name and value give an empty option field that submit skips until text is typed.
     */
    public ConfWorkCreateVoteItemVM newItem() {
        WorkConfVoteProjectSubjectOptionsDTO option = new WorkConfVoteProjectSubjectOptionsDTO();
        option.setOptionName("");
        option.setOptionValue("");
        return new ConfWorkCreateVoteItemVM(option);
    }

    public void createVote() {
        repository.createVote(voteName.getValue(), conferenceId.getValue(), duration.get(), subjects, createResult);
    }

    public void updateVote() {
        repository.modifyVote(voteId.getValue(), voteName.getValue(), conferenceId.getValue(), duration.get(), subjects, updateResult);
    }

    public void loadVote() {
        repository.getVoteDetail(voteId.getValue(), conferenceId.getValue(), detailResult);
    }

    public interface Handler {
        void startEditing(ConfWorkCreateVoteVM vm);
        void selectSingle(ConfWorkCreateVoteVM vm);
        void selectMultiple(ConfWorkCreateVoteVM vm);
        void addOption(ConfWorkCreateVoteVM vm);
        void submit(ConfWorkCreateVoteVM vm);
    }


}
