/*
 * Holds the conference id for the vote container page; the fragment writes it from saved state and
 * reads it to build both child pages.
 */
package com.calvera.conferencework.ui.fragement.votecontainer;

import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;

import com.calvera.bind.base.mvvm.BaseVM;

import app.shared.base.net.ApiClient;

public class ConfWorkVoteContainerVM extends BaseVM<ConferenceRepository> {

	public MutableLiveData<String> workConferenceId = new MutableLiveData<>();

	public ConfWorkVoteContainerVM(ApiClient apiClient, ConferenceRepository repository) {
		super(apiClient, repository);
	}

}
