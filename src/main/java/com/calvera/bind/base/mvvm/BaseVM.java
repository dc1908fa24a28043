package com.calvera.bind.base.mvvm;

import androidx.lifecycle.ViewModel;

import app.platform.mvvm.base.repository.BaseRepository;
import app.shared.base.net.ApiClient;

/**
 * The base of the screens' view models: the API client and the module's repository.
 */
public abstract class BaseVM<R> extends ViewModel {

    public final ApiClient apiClient;
    public final R repository;

    public BaseVM(ApiClient apiClient, R repository) {
        this.apiClient = apiClient;
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (repository instanceof BaseRepository) {
            ((BaseRepository) repository).clear();
        }
    }
}
