/*
 * Backs a security-patrol detail screen. loadDetail copies a detail record into observable fields.
 * The four action methods (approve, reject, submit and saveDraft) read those fields back and pass
 * them, with submitResult, to the repository. Form values such as beginDate, location, remark and
 * the opinion fields are edited through bindings between the load and an action call. approve and
 * reject send the nodeId field, while loadDetail fills currentFlowId, which submit and saveDraft
 * send instead.
 */
package com.calvera.oa.hainan.ui.securitypatroldetail;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.oa.audit.OaApprovalRepository;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.data.model.SafetyPatrolChooseOption;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OASecurityPatrolDetailVM extends BaseVM<OaApprovalRepository> {


    /**
     * Shared by every instance; it produces a 24-hour timestamp string with seconds, the form that
     * submit and saveDraft send as the start date.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public TextView textView;

    public OASecurityPatrolDetailVM(@NonNull ApiClient apiClient, @NonNull OaApprovalRepository repository) {
        super(apiClient, repository);
    }

    public MutableLiveData<String> patrolId = new MutableLiveData<>();
    public MutableLiveData<String> patrolName = new MutableLiveData<>();
    public MutableLiveData<String> departmentName = new MutableLiveData<>();
    public MutableLiveData<Date> beginDate = new MutableLiveData<>();
    public MutableLiveData<String> remark = new MutableLiveData<>();

    public MutableLiveData<String> nodeId = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<Resource<Object>> submitResult = new MutableLiveData<>();
    //地点
    public MutableLiveData<String> location = new MutableLiveData<>();
    public MutableLiveData<String> extraText = new MutableLiveData<>();

    //是否可编辑
    public ObservableBoolean canEdit = new ObservableBoolean(false);
    public MutableLiveData<String> currentFlowId = new MutableLiveData<>();
    public MutableLiveData<String> businessType = new MutableLiveData<>();
    public MutableLiveData<String> opinionType = new MutableLiveData<>();
    public MutableLiveData<String> opinionText = new MutableLiveData<>();

    //备注是必须填写的
    public MutableLiveData<Boolean> remarkRequired = new MutableLiveData<>();
    //下一人必填
    public MutableLiveData<Boolean> chooseNextRequired = new MutableLiveData<>();

    public ObservableList<LeaveTypeDTO> locations = new ObservableArrayList<>();

    public ObservableList<SafetyPatrolChooseOption> chooseOptions = new ObservableArrayList<>();

    public MutableLiveData<List<SafetyPatrolItem>> items = new MutableLiveData<>();

    public MutableLiveData<String> pendingText = new MutableLiveData<>();

    public interface PatrolDetailListener {
        void onApproved(OASecurityPatrolDetailVM vm);

        void onRejected(OASecurityPatrolDetailVM vm);
    }

    /**
     * Sends the patrol id, the current nodeId value and the given comment, and passes along
     * submitResult, the same LiveData the other three actions use.
     */
    public void approve(String comment) {
        repository.submitCommonOperation(patrolId.getValue(), nodeId.getValue(), comment, submitResult);
    }

    /**
     * Unlike approve, the opinion comes from opinionType and opinionText rather than a parameter,
     * so whatever those fields hold, null included, is sent.
     */
    public void reject() {
        repository.submitCommonAuditing(patrolId.getValue(), opinionType.getValue(), opinionText.getValue(), nodeId.getValue(), submitResult);
    }

    /**
     * If formatting throws, as SimpleDateFormat does for an unset (null) date, the exception is
     * swallowed and the start date goes out as null instead of stopping the submit. chooseOptions
     * is passed as the list object itself.
     */
    public void submit() {
        String startDate = null;
        try {
            startDate = dateFormat.format(beginDate.getValue());
        } catch (Exception e) {

        }
        repository.submitTravelRequest(patrolId.getValue(), businessType.getValue(), currentFlowId.getValue(), startDate,
                location.getValue(), remark.getValue(), opinionType.getValue(), opinionText.getValue(), chooseOptions, submitResult);
    }

    /**
     * Builds exactly the same arguments as submit, including the null start date when formatting
     * fails, and differs only in the repository method it calls.
     */
    public void saveDraft() {
        String startDate = null;
        try {
            startDate = dateFormat.format(beginDate.getValue());
        } catch (Exception e) {

        }
        repository.submitLeaveDraft(patrolId.getValue(), businessType.getValue(), currentFlowId.getValue(), startDate,
                location.getValue(), remark.getValue(), opinionType.getValue(), opinionText.getValue(), chooseOptions, submitResult);
    }


    /**
     * Each getter sits in its own try block, so one that throws, or a null detail, leaves just
     * that field null (or canEdit false) while the rest still load. Every field is overwritten on
     * each call, null included, and setValue must run on the main thread, as LiveData requires.
     */
    public void loadDetail(OACommonPageDetail detail) {
        String patrolId = null;
        try {
            patrolId = detail.getId();
        } catch (Exception e) {

        }
        this.patrolId.setValue(patrolId);

        String nodeId = null;
        try {
            nodeId = detail.getCurrentFlowId();
        } catch (Exception e) {

        }
        this.currentFlowId.setValue(nodeId);


        // If getPageButton() returns null the call throws and the default false stays.
        boolean canEdit = false;
        try {
            canEdit = detail.getPageButton().getCanEdit();
        } catch (Exception e) {

        }
        this.canEdit.set(canEdit);

        String patrolName = null;
        try {
            patrolName = detail.getName();
        } catch (Exception e) {

        }
        this.patrolName.setValue(patrolName);

        String departmentName = null;
        try {
            departmentName = detail.getDepartmentName();
        } catch (Exception e) {

        }
        this.departmentName.setValue(departmentName);

        Date date = null;
        try {
            date = detail.getBusinessBeginDate();
        } catch (Exception e) {

        }
        this.beginDate.setValue(date);

        String location = null;
        try {
            location = detail.getTargetLocation();
        } catch (Exception e) {

        }
        this.location.setValue(location);

        String remark = null;
        try {
            remark = detail.getBusinessRemark();
        } catch (Exception e) {

        }
        this.remark.setValue(remark);

        // The list is cleared and refilled on each call, so a second call does not repeat
        // locations. A null location list ends the loop silently.
        locations.clear();
        try {
            // Each location string becomes a LeaveTypeDTO with scale set to false; if an element
            // fails partway, the entries already added stay in the list.
            for (String targetLocation : detail.getTargetLocations()) {
                LeaveTypeDTO dto = new LeaveTypeDTO();
                dto.setContent(targetLocation);
                dto.setScale(false);
                locations.add(dto);
            }
        } catch (Exception e) {

        }

        // 审核必填信息
        try {
            // Only the keys "remark" and "chooseNext" are read, and on a repeated key the last
            // button wins. The two flags are not reset first, so a key absent from this detail
            // keeps the value from an earlier call, or null if never set.
            for (OAAskInnerButtonDTO dto : detail.getPageButton().getFlowButtons()) {
                if (TextUtils.equals(dto.getKey(), "remark")) {
                    remarkRequired.setValue(dto.isRequired());
                } else if (TextUtils.equals(dto.getKey(), "chooseNext")) {
                    chooseNextRequired.setValue(dto.isRequired());
                }
            }
        } catch (Exception e) {
        }


        try {
            // The items list is stored as the detail returns it; a null list is stored as null.
            this.items.setValue(detail.getItems());
        } catch (Exception e) {

        }

    }


}
