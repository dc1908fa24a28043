package com.calvera.conferencework.ui.fragement.votecontainer;

import androidx.lifecycle.MutableLiveData;

import shared.common.conference.data.repository.ConferenceRepository;

import com.calvera.bind.base.mvvm.BaseVM;

import shared.common.core.app.ApiClient;

/**
 * Holds the conference id that both vote tabs receive when they are created.
 */
public class ConfWorkVoteContainerVM extends BaseVM<ConferenceRepository> {

	public MutableLiveData<String> workConferenceId = new MutableLiveData<>();

	public ConfWorkVoteContainerVM(ApiClient apiClient, ConferenceRepository repository) {
		super(apiClient, repository);
	}

}
