/*
 * Holds the row VMs for the attachment list. The fragment fills this list only while it is empty,
 * so rows kept by this view model are reused rather than rebuilt.
 */
package com.calvera.conferencework.ui.fragement.accessory;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;

public class ConfWorkAccessoryListVM extends BaseVM<ConferenceRepository> {

    /**
     * Created in the constructor and never reassigned, so it is never null.
     */
    public ObservableList<ConfWorkAccessoryItemVM> items;


    public ConfWorkAccessoryListVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
        new ObservableArrayList<>();
        items = new ObservableArrayList<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

}
