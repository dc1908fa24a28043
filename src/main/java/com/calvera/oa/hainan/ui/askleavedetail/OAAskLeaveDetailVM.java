/*
 * Holds the read-only and editable state of a leave-request page and sends its submits through the
 * repository. loadDetail fills the fields from a page detail and reads each value on its own, so a
 * getter that throws leaves only that field empty. The fragment writes user input and choices into
 * the same LiveData fields and then calls one of the three submit methods. Each submit hands
 * requestResult to the repository, so the fragment's observer sees the outcome.
 */
package com.calvera.oa.hainan.ui.askleavedetail;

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
 * 请假申请详情VM。
 */

public class OAAskLeaveDetailVM extends BaseVM<OaApprovalRepository> {

    /**
     * Id of the record being shown; the fragment's validateId blocks the edit, audit and remark
     * paths when it is empty.
     */
    public MutableLiveData<String> pageId = new MutableLiveData<>();
    // 请假人
    public MutableLiveData<String> applicantName = new MutableLiveData<>();
    // 请假部门
    public MutableLiveData<String> departmentName = new MutableLiveData<>();
    // 请假类型
    public MutableLiveData<String> leaveType = new MutableLiveData<>();
    // 选择的请假类型
    public MutableLiveData<String> selectedLeaveType = new MutableLiveData<>();
    // 请假时间
    public MutableLiveData<Date> beginTime = new MutableLiveData<>();
    /**
     * Like beginTime, it is set by loadDetail and then by the fragment's date picker, which sets
     * it to null when a pick is rejected.
     */
    public MutableLiveData<Date> endTime = new MutableLiveData<>();
    // 请假联系电话
    public MutableLiveData<String> contactWay = new MutableLiveData<>();
    // 请假事由
    public MutableLiveData<String> reason = new MutableLiveData<>();
    // 请假类型选项
    public ObservableList<LeaveTypeDTO> leaveTypes = new ObservableArrayList<>();
    // 现在选择的是开始时间还是结束时间
    public ObservableBoolean isPickingBeginTime = new ObservableBoolean();
    // 审核意见
    public MutableLiveData<String> auditOpinion = new MutableLiveData<>();
    // 点击的按钮内容
    public MutableLiveData<String> buttonKey = new MutableLiveData<>();
    // 请求结果
    public MutableLiveData<Resource<Object>> requestResult = new MutableLiveData<>();
    // 是否可编辑
    public ObservableBoolean canEdit = new ObservableBoolean();
    // 当前的办理流程
    public MutableLiveData<String> currentFlowId = new MutableLiveData<>();
    /**
     * 请假事项名称
     */
    public MutableLiveData<String> leaveItemName = new MutableLiveData<>();
    /**
     * 选择的下一办理人id
     */
    public MutableLiveData<String> nextHandlerId = new MutableLiveData<>();
    /**
     * 选择下一办理人的人名
     */
    public MutableLiveData<String> nextHandlerName = new MutableLiveData<>();
    /**
     * 是否需要选择下一办理人
     */
    public MutableLiveData<Boolean> isNextHandlerRequired = new MutableLiveData<>();
    /**
     * 是否需要审核意见
     */
    public MutableLiveData<Boolean> isRemarkRequired = new MutableLiveData<>();

    /**
     * One instance shared by all view models; the pattern uses 24-hour hours and includes seconds.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public OAAskLeaveDetailVM(ApiClient apiClient, OaApprovalRepository repository) {
        super(apiClient, repository);
        // Starts false so the editing callbacks stay off until loadDetail or the fragment sets the
        // flag.
        canEdit.set(false);
    }

    /**
     * 提交处理意见。
     */
    public void submitWithRemark(String remark) {
        // The fragment passes the clicked button key as remark, while the typed opinion travels in
        // auditOpinion.
        repository.submitCommonOperation(pageId.getValue(), auditOpinion.getValue(), remark, requestResult);
    }

    /**
     * 提交下一办理人信息。
     */
    public void submitWithNextHandler() {
        repository.submitCommonAuditing(pageId.getValue(), nextHandlerId.getValue(), nextHandlerName.getValue(), auditOpinion.getValue(), requestResult);
    }

    /**
     * 提交请假申请。
     */
    public void submitLeaveForm() {
        // A format failure, such as on a null date, leaves the string null instead of stopping the
        // submit, so the repository then receives null for that time.
        String beginTimeString = null;
        String endTimeString = null;
        try {
            beginTimeString = dateTimeFormat.format(beginTime.getValue());
        } catch (Exception ignored) {}
        try {
            endTimeString = dateTimeFormat.format(endTime.getValue());
        } catch (Exception ignored) {}
        // The outcome is written to requestResult, which the fragment observes.
        repository.submitMeetingRequest(pageId.getValue(), leaveItemName.getValue(),
                currentFlowId.getValue(), leaveType.getValue(), beginTimeString, endTimeString,
                contactWay.getValue(), reason.getValue(), nextHandlerId.getValue(), nextHandlerName.getValue(),
                requestResult);
    }

    public void loadDetail(OACommonPageDetail pageDetail) {
        // Each read sits in its own try, so an exception from one getter leaves only that field
        // null, or false for canEdit, and loading continues.
        String id = null;
        try {
            id = pageDetail.getId();
        } catch (Exception ignored) {}

        pageId.setValue(id);

        String currentFlowId = null;
        try {
            currentFlowId = pageDetail.getCurrentFlowId();
        } catch (Exception ignored) {}

        this.currentFlowId.setValue(currentFlowId);

        boolean canEdit = false;
        try {
            canEdit = pageDetail.getPageButton().getCanEdit();
        } catch (Exception ignored) {}

        this.canEdit.set(canEdit);

        String name = null;
        try {
            name = pageDetail.getName();
        } catch (Exception ignored) {}

        applicantName.setValue(name);

        String departmentName = null;
        try {
            departmentName = pageDetail.getDepartmentName();
        } catch (Exception ignored) {}

        this.departmentName.setValue(departmentName);

        String leaveType = null;
        try {
            leaveType = pageDetail.getLeaveType();
        } catch (Exception ignored) {}

        this.leaveType.setValue(leaveType);

        Date beginTime = null;
        try {
            beginTime = pageDetail.getBusinessBeginDate();
        } catch (Exception ignored) {}

        this.beginTime.setValue(beginTime);

        Date endTime = null;
        try {
            endTime = pageDetail.getBusinessEndDate();
        } catch (Exception ignored) {}

        this.endTime.setValue(endTime);

        String contactWay = null;
        try {
            contactWay = pageDetail.getContentWay();
        } catch (Exception ignored) {}
        // An empty contact falls back to the logged-in user's login name.
        contactWay = TextUtils.isEmpty(contactWay) ? apiClient.getLoginUser().getBaseInfo().getLoginName() : contactWay;
        this.contactWay.setValue(contactWay);

        String remark = null;
        try {
            remark = pageDetail.getBusinessRemark();
        } catch (Exception ignored) {}

        reason.setValue(remark);

        // The list is cleared and refilled, and each option starts unselected.
        leaveTypes.clear();
        // If reading the leave types throws, the options added before the failure stay in the list
        // and the rest are skipped.
        try {
            for (String s : pageDetail.getAllLeaveTypes()) {
                LeaveTypeDTO leaveTypeDTO = new LeaveTypeDTO();
                leaveTypeDTO.setContent(s);
                leaveTypeDTO.setScale(false);
                leaveTypes.add(leaveTypeDTO);
            }
        } catch (Exception ignored) {}

        try {
            // Only the remark and chooseNext buttons are read, and their required flags feed the
            // fragment's validators. The flags are not reset first, so a page without these
            // buttons keeps the values from an earlier load, or null, which the validators treat
            // as not required.
            for (OAAskInnerButtonDTO button : pageDetail.getPageButton().getFlowButtons()) {
                if (TextUtils.equals(button.getKey(), "remark")) {
                    isRemarkRequired.setValue(button.isRequired());
                } else if (TextUtils.equals(button.getKey(), "chooseNext")) {
                    isNextHandlerRequired.setValue(button.isRequired());
                }
            }
        } catch (Exception ignored) {}

    }

    /**
     * Implemented by OAAskLeaveDetailFragment, where each handler acts only while canEdit is true.
     */
    public interface Listener {
        void onBeginTimeClick(OAAskLeaveDetailVM viewModel);
        void onEndTimeClick(OAAskLeaveDetailVM viewModel);
        void onLeaveTypeClick(OAAskLeaveDetailVM viewModel);
    }

}
