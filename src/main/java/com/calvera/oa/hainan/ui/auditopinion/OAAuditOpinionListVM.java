/*
 * Holds the approval id and the LiveData that carries the opinion request's loading, failure and
 * success states. loadRemarks hands both to the repository's getAuditRemark.
 */
package com.calvera.oa.hainan.ui.auditopinion;

import androidx.lifecycle.MutableLiveData;

import app.shared.base.data.model.Resource;
import app.oa.audit.OaApprovalRepository;

import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.OAAuditRemarkInfo;

/**
 * 获取审批意见列表
 */
public class OAAuditOpinionListVM extends BaseVM<OaApprovalRepository> {


    /**
     * Set by the fragment from its arguments before loading.
     */
    public MutableLiveData<String>auditId=new MutableLiveData<>();

    public MutableLiveData<Resource<OAAuditRemarkInfo>> remarkResult=new MutableLiveData<>();


    public OAAuditOpinionListVM(ApiClient apiClient, OaApprovalRepository repository) {
        super(apiClient, repository);
    }


    public void loadRemarks(){
        // Reads auditId at call time, so a value set later is not used by this request.
        this.repository.getAuditRemark(auditId.getValue(),remarkResult);
    }

}
