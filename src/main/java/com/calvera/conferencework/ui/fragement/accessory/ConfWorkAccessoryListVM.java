package com.calvera.conferencework.ui.fragement.accessory;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import core.common.base.client.ApiClient;
import core.common.conference.data.repository.ConfWorkRepository;

import com.calvera.bind.base.mvvm.BaseVM;

public class ConfWorkAccessoryListVM extends BaseVM<ConfWorkRepository> {

    /**
     * Holds one item VM per attachment. The fragment fills it and passes this same list to its
     * adapter.
     */
    public ObservableList<ConfWorkAccessoryItemVM> items;


    public ConfWorkAccessoryListVM(ApiClient apiClient, ConfWorkRepository repository) {
        super(apiClient, repository);
        new ObservableArrayList<>();
        items = new ObservableArrayList<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

}
