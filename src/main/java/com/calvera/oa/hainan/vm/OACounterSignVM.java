/*
 * Fetches a staff map for countersigning into resultLiveData, using the current signId.
 */
package com.calvera.oa.hainan.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.oa.audit.OaApprovalRepository;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.SignChiefVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OACounterSignVM extends BaseVM<OaApprovalRepository> {

    public OACounterSignVM(@NonNull ApiClient apiClient, @NonNull OaApprovalRepository repository) {
        super(apiClient, repository);
    }

    public MutableLiveData<Resource<Map<String, String>>> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<String> signId = new MutableLiveData<>();
    public List<SignChiefVO> signChiefs = new ArrayList<>();

    /**
     * Sends whatever signId holds at call time, null if unset, so set signId first; resultLiveData
     * is passed to the repository as the target for the map.
     */
    public void loadSignChiefs() {
        repository.getStaffMap(resultLiveData, signId.getValue());

    }

}
