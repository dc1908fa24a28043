/*
 * Holds the result of looking up a page URL by key and derives the bare URL string from it.
 * fetchUrl passes resultLiveData and the key to the repository's loadH5Url.
 */
package com.calvera.baseresource.common.html.h5;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;
import base.core.module.common.H5Repository;

import com.calvera.baselibrary.model.entry.H5Url;
import com.calvera.bind.base.mvvm.BaseVM;

public class H5VM extends BaseVM<H5Repository> {
    public MutableLiveData<Resource<H5Url>> resultLiveData = new MutableLiveData<>();
    /**
     * Yields the URL only when the result succeeded and carries data with a non-null URL. A null,
     * loading or failed result maps to null.
     */
    public LiveData<String> urlLiveData = Transformations.map(resultLiveData, new Function<Resource<H5Url>, String>() {
        @Override
        public String apply(Resource<H5Url> input) {
            if (input != null && input.isSucceed() && input.getData() != null && input.getData().getUrl() != null){
                return input.getData().getUrl();
            }
            return null;
        }
    });

    public H5VM(ApiClient apiClient, H5Repository h5Repository) {
        super(apiClient, h5Repository);
    }

    public void fetchUrl(String key) {
        repository.loadH5Url(resultLiveData, key);
    }
}
