/*
 * Holds the audit count request for an office-business screen. fetchCount hands countResult to the
 * repository, and message and flag are plain LiveData for the screen to set and observe.
 */
package com.calvera.oa.hainan.vm;

import androidx.lifecycle.MutableLiveData;

import app.oa.audit.OaApprovalRepository;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import com.calvera.bind.base.mvvm.BaseVM;

public class OAOfficelBussinessVM extends BaseVM<OaApprovalRepository> {


    public OAOfficelBussinessVM(@androidx.annotation.NonNull ApiClient apiClient, @androidx.annotation.NonNull OaApprovalRepository repository) {
        super(apiClient, repository);
    }

    public MutableLiveData<Resource<Integer>> countResult = new MutableLiveData<>();

    public MutableLiveData<String> message = new MutableLiveData<>();

    public MutableLiveData<Boolean> flag = new MutableLiveData<>();


    public void fetchCount() {
        repository.getAuditCount(countResult);
    }

    /**
     * Three callbacks, each given this view model, for the start, success and failure of an
     * operation the screen drives.
     */
    public interface OfficeBusinessListener {
        void onStart(OAOfficelBussinessVM vm);

        void onSuccess(OAOfficelBussinessVM vm);

        void onFailure(OAOfficelBussinessVM vm);
    }


}
