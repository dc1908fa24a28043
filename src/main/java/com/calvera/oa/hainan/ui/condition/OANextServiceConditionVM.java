/*
 * View model for the coming week's usage screen that only passes the client and repository to its
 * base class.
 */
package com.calvera.oa.hainan.ui.condition;

import app.oa.audit.OaApprovalRepository;

import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;

/**
 * 未来一周使用情况
 */
public class OANextServiceConditionVM extends BaseVM<OaApprovalRepository> {


    public OANextServiceConditionVM(ApiClient apiClient, OaApprovalRepository repository) {
        super(apiClient, repository);
    }

}
