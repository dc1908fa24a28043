/*
 * Holds the car-rental form state for the detail fragment as LiveData and observable fields.
 * loadPageDetail fills it from an OACommonPageDetail, and the layout and fragment then change it.
 * saveRentForm, submitAudit and submitWithRemark send it to OaApprovalRepository. All three pass
 * the same loadResult, which the fragment observes for progress and the outcome.
 */
package com.calvera.oa.hainan.ui.rentcardetail;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import app.oa.audit.OaApprovalRepository;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 租车申请的详情
 *
 */

public class OARentCarDetailVM extends BaseVM<OaApprovalRepository> {

    /**
     * One static formatter is shared by all instances; it gives the 24-hour text form of the begin
     * and end times sent by saveRentForm.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public OARentCarDetailVM(ApiClient apiClient, OaApprovalRepository oaApprovalRepository) {
        super(apiClient, oaApprovalRepository);
        // The form starts read-only until loadPageDetail or the fragment sets canEdit.
        canEdit.set(false);
    }

    /**
     * data variable
     **/
    public MutableLiveData<String> detailId = new MutableLiveData<>();
    public MutableLiveData<String> pageName = new MutableLiveData<>();
    public MutableLiveData<String> departmentName = new MutableLiveData<>();
    public MutableLiveData<Date> beginDate = new MutableLiveData<>();
    public MutableLiveData<Date> endDate = new MutableLiveData<>();
    public MutableLiveData<String> businessRemark = new MutableLiveData<>();
    public MutableLiveData<String> rentTypeAndPrice = new MutableLiveData<>();
    public MutableLiveData<String> targetLocation = new MutableLiveData<>();
    public ObservableList<LeaveTypeDTO> leaveTypes = new ObservableArrayList<>();
    /**
     * True while the begin-time picker is open and false for the end-time picker. The fragment
     * sets it before opening the picker and reads it in the picker callback.
     */
    public ObservableBoolean isBeginSelected = new ObservableBoolean();
    public MutableLiveData<String> auditOpinion = new MutableLiveData<>();
    public MutableLiveData<String> buttonKey = new MutableLiveData<>();
    /**
     * Shared by every repository call here, so the fragment cannot tell which action a result
     * belongs to.
     */
    public MutableLiveData<Resource<Object>> loadResult = new MutableLiveData<>();
    public ObservableBoolean canEdit = new ObservableBoolean();
    public MutableLiveData<String> currentFlowId = new MutableLiveData<>();
    public MutableLiveData<String> rentItem = new MutableLiveData<>();
    public MutableLiveData<String> nextHandlerId = new MutableLiveData<>();
    public MutableLiveData<String> nextHandlerName = new MutableLiveData<>();
    /**
     * Stays null until a "chooseNext" button is loaded; the fragment treats null as not required.
     */
    public MutableLiveData<Boolean> isNextHandlerRequired = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRemarkRequired = new MutableLiveData<>();

    /**
     * effect function
     **/
    public void submitWithRemark(String remark) {
        // The audit opinion and the given remark go to the common operation. The fragment passes
        // the button key that it stored in the dialog.
        repository.submitCommonOperation(detailId.getValue(), auditOpinion.getValue(), remark, loadResult);
    }

    public void submitAudit() {
        // Sends the id, the next handler id and name, and the audit opinion.
        repository.submitCommonAuditing(detailId.getValue(), nextHandlerId.getValue(), nextHandlerName.getValue(), auditOpinion.getValue(), loadResult);
    }

    /**
     * Handles both the start and the save of a request. Each date is formatted separately; if
     * formatting fails, for example because no date is set, that time is sent as null instead of
     * aborting the save.
     */
    public void saveRentForm() {
        String startTime = null;
        String endTime = null;
        try {
            startTime = dateFormat.format(beginDate.getValue());
        } catch (Exception e) {
        }
        try {
            endTime = dateFormat.format(endDate.getValue());
        } catch (Exception e) {
        }
        repository.submitRequestDraft(detailId.getValue(), rentItem.getValue(), currentFlowId.getValue(), startTime, endTime, rentTypeAndPrice.getValue(), targetLocation.getValue(), businessRemark.getValue(), nextHandlerId.getValue(), nextHandlerName.getValue(), loadResult);
    }

    /**
     * Each field is read in its own try block, so a failing getter leaves only that field null
     * (canEdit becomes false) while the others still load. Every call overwrites earlier values.
     */
    public void loadPageDetail(OACommonPageDetail pageDetail) {
        String id = null;
        try {
            id = pageDetail.getId();
        } catch (Exception e) {
        }
        detailId.setValue(id);

        String flowId = null;
        try {
            flowId = pageDetail.getCurrentFlowId();
        } catch (Exception e) {
        }
        currentFlowId.setValue(flowId);

        boolean editable = false;
        try {
            editable = pageDetail.getPageButton().getCanEdit();
        } catch (Exception e) {
        }
        canEdit.set(editable);

        String name = null;
        try {
            name = pageDetail.getName();
        } catch (Exception e) {
        }
        pageName.setValue(name);

        String department = null;
        try {
            department = pageDetail.getDepartmentName();
        } catch (Exception e) {
        }
        departmentName.setValue(department);

        Date begin = null;
        try {
            begin = pageDetail.getBusinessBeginDate();
        } catch (Exception e) {
        }
        beginDate.setValue(begin);

        Date end = null;
        try {
            end = pageDetail.getBusinessEndDate();
        } catch (Exception e) {
        }
        endDate.setValue(end);

        String remark = null;
        try {
            remark = pageDetail.getBusinessRemark();
        } catch (Exception e) {
        }
        businessRemark.setValue(remark);

        String typeAndPrice = null;
        try {
            typeAndPrice = pageDetail.getRentTypeAndPrice();
        } catch (Exception e) {
        }
        rentTypeAndPrice.setValue(typeAndPrice);

        String location = null;
        try {
            location = pageDetail.getTargetLocation();
        } catch (Exception e) {
        }
        targetLocation.setValue(location);

        //添加请假类型
        // The list is cleared and refilled, so loading twice does not repeat entries.
        this.leaveTypes.clear();
        try {
            // Each type string becomes a LeaveTypeDTO with scale set to false, in the order given.
            for (String type : pageDetail.getAllLeaveTypes()) {
                LeaveTypeDTO typeDTO = new LeaveTypeDTO();
                typeDTO.setContent(type);
                typeDTO.setScale(false);
                this.leaveTypes.add(typeDTO);
            }
        } catch (Exception e) {
        }

        //标记下一办理人和审批意见是否必填
        try {
            // Only the "remark" and "chooseNext" keys set the required flags. Flags whose buttons
            // are absent keep their earlier values, and an exception stops the scan for the
            // buttons that follow.
            for (OAAskInnerButtonDTO button : pageDetail.getPageButton().getFlowButtons()) {
                if (TextUtils.equals(button.getKey(), "remark")) {
                    this.isRemarkRequired.setValue(button.isRequired());
                } else if (TextUtils.equals(button.getKey(), "chooseNext")) {
                    this.isNextHandlerRequired.setValue(button.isRequired());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Implemented by the fragment; each callback first sets which date field is being edited and
     * then opens the picker.
     */
    public interface OnTimeSelectListener {
        void onBeginTimeClick(OARentCarDetailVM vm);

        void onEndTimeClick(OARentCarDetailVM vm);
    }
}
