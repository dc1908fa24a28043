/*
 * Holds the state of the supervisor vote list and forwards its three actions to
 * ConferenceRepository, each writing its outcome into a LiveData that the fragment observes.
 * selectedVoteId carries the dialog's target vote between fragment callbacks, and selectedItem
 * keeps the timed row across stop and start.
 */
package com.calvera.conferencework.ui.fragement.votemanager;

import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;

import app.shared.base.net.ApiClient;

import java.util.List;

/**
 * 监管投票主页 ViewModel
 */
public class ConfWorkVoteManagerListVM extends BaseVM<ConferenceRepository> {

	public MutableLiveData<String> selectedVoteId = new MutableLiveData<>();
	public MutableLiveData<String> workConferenceId = new MutableLiveData<>();
	public MutableLiveData<Resource<Object>> approveResult = new MutableLiveData<>();
	public MutableLiveData<Resource<Object>> rejectResult = new MutableLiveData<>();
	public MutableLiveData<Resource<List<WorkConfVoteDetail>>> voteListResult = new MutableLiveData<>();
	public MutableLiveData<ConfWorkVoteManagerItemVM> selectedItem = new MutableLiveData<>();

	public ConfWorkVoteManagerListVM(ApiClient apiClient, ConferenceRepository repository) {
		super(apiClient, repository);
	}

	/**
	 * 通过投票
	 *
	 * @param voteId 投票ID
	 */
	public void approveVote(String voteId) {
		// Approving a vote calls the repository's startVote, and the outcome arrives in
		// approveResult.
		repository.startVote(voteId, approveResult);
	}

	/**
	 * 加载投票列表
	 */
	public void loadVoteList() {
		// Sends the current workConferenceId, so that id must be set before the first call; the
		// outcome arrives in voteListResult.
		repository.getVoteList(workConferenceId.getValue(), voteListResult);
	}

	/**
	 * 拒绝投票
	 *
	 * @param voteId 投票ID
	 */
	public void rejectVote(String voteId) {
		// Rejecting a vote deletes it through the repository, and the outcome arrives in
		// rejectResult.
		repository.deleteVote(voteId, rejectResult);
	}

}
