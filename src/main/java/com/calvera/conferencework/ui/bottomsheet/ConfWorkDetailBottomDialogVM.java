/*
 * View model for the bottom sheet. It holds the conference id in a MutableLiveData that the
 * activity fills from its intent. It also defines CloseListener, which the activity implements and
 * hands to the binding.
 */
package com.calvera.conferencework.ui.bottomsheet;

import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;

public class ConfWorkDetailBottomDialogVM extends BaseVM<ConferenceRepository> {
    public ConfWorkDetailBottomDialogVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
    }

    public interface CloseListener {
        void onClose(ConfWorkDetailBottomDialogVM dialogVM);
    }

    /**
     * It starts with no value, and handleIntent sets it before anything reads it.
     */
    public MutableLiveData<String> workConferenceId = new MutableLiveData<>();

}
