/*
 * Holds the personal-info screen's name and phone as observable fields, so bound views refresh
 * whenever either is set; the constructor only hands the client and repository to BaseVM.
 */
package com.calvera.dorlanor.vm;

import androidx.databinding.ObservableField;

import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.dorlanor.data.DorlanorRepository;

/**
 * The personal-info screen's name and phone.
 */
public class PersonalInfoVm extends BaseVM<DorlanorRepository> {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    public PersonalInfoVm(ApiClient apiClient, DorlanorRepository repository) {
        super(apiClient, repository);
    }
}
