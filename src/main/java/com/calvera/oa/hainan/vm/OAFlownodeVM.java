/*
 * Requests the staff for a chosen flow node. It sends the node id, the operator and a flag for
 * whether a remark was written, and hands flowNodes to the repository for the reply.
 */
package com.calvera.oa.hainan.vm;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.oa.audit.OaApprovalRepository;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.FlowNodeDTO;

import java.util.List;

public class OAFlownodeVM extends BaseVM<OaApprovalRepository> {

    public OAFlownodeVM(@NonNull ApiClient apiClient, @NonNull OaApprovalRepository repository) {
        super(apiClient, repository);
    }

    public MutableLiveData<Resource<List<FlowNodeDTO>>> flowNodes = new MutableLiveData<>();
    public MutableLiveData<String> remark = new MutableLiveData<>();
    public MutableLiveData<String> nodeId = new MutableLiveData<>();
    public MutableLiveData<FlowNodeDTO> selectedNode = new MutableLiveData<>();
    public MutableLiveData<String> operator = new MutableLiveData<>();

    public void submit() {
        // The last argument is true only for a remark with at least one character. null or ""
        // gives false, while a lone space gives true, since TextUtils.isEmpty does not trim.
        // selectedNode is not sent.
        repository.getFlowNodeStaff(flowNodes, nodeId.getValue(), operator.getValue(), !TextUtils.isEmpty(remark.getValue()));

    }

}
