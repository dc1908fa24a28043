/*
 * Backs a conference room reservation detail screen. bindDetail copies an OACommonPageDetail into
 * observable fields, builds one item view model per room, and marks the item whose room name
 * matches the detail's room as selected. The send methods then read the current field values and
 * hand them to the repository together with the shared result LiveData. flowCode, bizType and
 * approver are not set by bindDetail, so callers must fill them before sending.
 */
package com.calvera.oa.hainan.ui.reserveconfroom;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.oa.audit.OaApprovalRepository;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.ConferenceRoom;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OAReserveConfRoomDetailVM extends BaseVM<OaApprovalRepository> {

    public MutableLiveData<String> recordId = new MutableLiveData<>();

    public MutableLiveData<String> title = new MutableLiveData<>();

    public MutableLiveData<String> departmentName = new MutableLiveData<>();

    public MutableLiveData<Date> beginDate = new MutableLiveData<>();

    public MutableLiveData<Date> endDate = new MutableLiveData<>();

    public MutableLiveData<String> contentWay = new MutableLiveData<>();

    public MutableLiveData<String> remark = new MutableLiveData<>();

    public MutableLiveData<List<ConfRoomItemVM>> roomItems = new MutableLiveData<>();

    public MutableLiveData<String> roomName = new MutableLiveData<>();

    public ObservableBoolean loading = new ObservableBoolean();

    public MutableLiveData<String> operator = new MutableLiveData<>();

    public MutableLiveData<String> comment = new MutableLiveData<>();

    /**
     * All four send methods pass this same LiveData to the repository, so any observer receives
     * the outcome of whichever call ran last.
     */
    public MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

    /**
     * Starts false in the constructor. bindDetail sets it from its argument, then replaces it with
     * the page button's canEdit flag, or with false if that lookup throws.
     */
    public ObservableBoolean editable = new ObservableBoolean();

    public MutableLiveData<String> currentFlowId = new MutableLiveData<>();

    public MutableLiveData<String> flowCode = new MutableLiveData<>();

    public MutableLiveData<String> bizType = new MutableLiveData<>();

    public MutableLiveData<String> approver = new MutableLiveData<>();

    /**
     * Holds null until bindDetail finds a flow button with key chooseNext.
     */
    public MutableLiveData<Boolean> chooseNextRequired = new MutableLiveData<>();

    /**
     * Holds null until bindDetail finds a flow button with key remark.
     */
    public MutableLiveData<Boolean> remarkRequired = new MutableLiveData<>();

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public OAReserveConfRoomDetailVM(ApiClient apiClient, OaApprovalRepository repository) {
        super(apiClient, repository);
        editable.set(false);
    }

    public void submitOpinion(String message) {
        repository.submitCommonOperation(recordId.getValue(), operator.getValue(), message, result);
    }

    public void submitChooseNext() {
        repository.submitCommonAuditing(recordId.getValue(), bizType.getValue(), approver.getValue(), operator.getValue(), result);
    }

    public void saveDraft() {
        sendForm(false);
    }

    public void submit() {
        sendForm(true);
    }

    /**
     * The record id is sent only when submitting, so a draft goes out with a null id. The remark
     * is trimmed before sending, so "  ok " becomes "ok", and a null remark stays null.
     */
    public void sendForm(boolean isSubmit) {
        String rid = null;
        if (isSubmit) {
            rid = recordId.getValue();
        }

        String trim = remark.getValue();
        if (trim != null) {
            trim = trim.trim();
        }


        String room = roomName.getValue();

        repository.createConfRoomRequest(
                rid, flowCode.getValue(), currentFlowId.getValue(), bizType.getValue(), approver.getValue(),
                beginDate.getValue(), endDate.getValue(), room, trim, result);
    }

    /**
     * A null detail is replaced by an empty OACommonPageDetail, so the fields are still reset
     * rather than left from an earlier bind.
     */
    public void bindDetail(OACommonPageDetail detail, boolean editable) {
        // This value is usually overwritten by canEdit just below, but the editable argument still
        // controls room item visibility in the loop.
        this.editable.set(editable);
        if (detail == null) {
            detail = new OACommonPageDetail();
        }
        recordId.setValue(detail.getId());
        currentFlowId.setValue(detail.getCurrentFlowId());
        try {
            this.editable.set(detail.getPageButton().getCanEdit());
        } catch (Exception e) {
            this.editable.set(false);
        }
        title.setValue(detail.getName());
        departmentName.setValue(detail.getDepartmentName());
        beginDate.setValue(detail.getBusinessBeginDate());
        endDate.setValue(detail.getBusinessEndDate());
        String contentWayV = detail.getContentWay();
        // The login name is used when contentWay is null or empty.
        if (TextUtils.isEmpty(contentWayV)) {
            contentWayV = apiClient.getLoginUser().getBaseInfo().getLoginName();
        }
        contentWay.setValue(contentWayV);
        remark.setValue(detail.getBusinessRemark());

        List<OAAskInnerButtonDTO> buttons = null;
        if (detail.getPageButton() != null) {
            buttons = detail.getPageButton().getAuditButtons();
        }
        // Rooms can be clicked only if at least one audit button exists and none has the key
        // rollback. For example, buttons [approve, rollback] give false, and a null or empty list
        // also gives false.
        boolean canSelect = true;
        if (buttons == null || buttons.isEmpty()) {
            canSelect = false;
        } else {
            for (OAAskInnerButtonDTO button : buttons) {
                if (TextUtils.equals(button.getKey(), "rollback")) {
                    canSelect = false;
                }
            }
        }
        List<ConfRoomItemVM> itemVMS = new ArrayList<>();
        List<ConferenceRoom> rooms = detail.getRooms();
        for (ConferenceRoom r : rooms) {
            ConfRoomItemVM item = new ConfRoomItemVM(r);
            // The null check is needed because TextUtils.equals treats two nulls as equal. Without
            // it, a detail with no room name would select every room that also lacks a name.
            if (TextUtils.equals(detail.getRoomName(), r.getRoomName()) && detail.getRoomName() != null) {
                item.selected.setValue(true);
            } else {
                item.selected.setValue(false);
            }
            item.visible.set(editable);

            item.clickable.set(canSelect);
            itemVMS.add(item);
        }
        roomItems.setValue(itemVMS);
        // roomName starts as the detail's room, which sendForm sends unless the view changes it
        // later.
        roomName.setValue(detail.getRoomName());

        // If the page button or its flow buttons are missing, the exception is swallowed. Both
        // required flags are cleared first, so they then stay null as on first bind.
        remarkRequired.setValue(null);
        chooseNextRequired.setValue(null);
        try {
            List<OAAskInnerButtonDTO> flowButtons = detail.getPageButton().getFlowButtons();
            for (OAAskInnerButtonDTO button : flowButtons) {
                if (TextUtils.equals(button.getKey(), "remark")) {
                    remarkRequired.setValue(button.isRequired());
                } else if (TextUtils.equals(button.getKey(), "chooseNext")) {
                    chooseNextRequired.setValue(button.isRequired());
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Lets a host receive this view model when the user cancels or confirms.
     */
    public interface DetailListener {
        void onCancel(OAReserveConfRoomDetailVM detailVM);

        void onConfirm(OAReserveConfRoomDetailVM detailVM);
    }

}
