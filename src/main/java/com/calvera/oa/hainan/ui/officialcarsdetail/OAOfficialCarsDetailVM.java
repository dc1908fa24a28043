/*
 * Holds the form and approval state for a request to use official cars, fills it from a page
 * detail and sends it through the approval repository. loadDetail copies an OACommonPageDetail
 * into the LiveData fields, sets editable from the page button and reads which flow buttons are
 * required. saveDraft and submitDraft both build the request in submitForm, while
 * approveWithRemark and returnToPrevious send audit actions. Every repository call reports into
 * the same resultLiveData, so its observer sees the outcome of whichever call finished last.
 */
package com.calvera.oa.hainan.ui.officialcarsdetail;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import app.oa.audit.OaApprovalRepository;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.data.model.OfficialCar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description OA请公车页面VM
 */
public class OAOfficialCarsDetailVM extends BaseVM<OaApprovalRepository> {

    /**
     * Callbacks for a submit and a save, each handed the view model that raised it.
     */
    public interface OfficialCarsDetailListener {
        void onSubmitted(OAOfficialCarsDetailVM vm);

        void onSaved(OAOfficialCarsDetailVM o);
    }

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * id
     */
    public MutableLiveData<String> detailId = new MutableLiveData<>();
    /**
     * 申请人姓名
     */
    public MutableLiveData<String> name = new MutableLiveData<>();
    /**
     * 申请人所在部门
     */
    public MutableLiveData<String> departmentName = new MutableLiveData<>();
    /**
     * 开始时间
     */
    public MutableLiveData<Date> businessBeginDate = new MutableLiveData<>();
    /**
     * 结束时间
     */
    public MutableLiveData<Date> businessEndDate = new MutableLiveData<>();
    /**
     * 目的地
     */
    public MutableLiveData<String> targetLocation = new MutableLiveData<>();
    /**
     * 出差事由
     */
    public MutableLiveData<String> businessRemark = new MutableLiveData<>();

    public ObservableBoolean busy = new ObservableBoolean();

    /**
     * Node key sent with approveWithRemark and returnToPrevious; loadDetail does not set it, so
     * the owner must set it before either call.
     */
    public MutableLiveData<String> nodeKey = new MutableLiveData<>();
    public MutableLiveData<String> taskKey = new MutableLiveData<>();

    /**
     * Shared result channel for all four repository calls in this class.
     */
    public MutableLiveData<Resource<Object>> resultLiveData = new MutableLiveData<>();

    /**
     * 办理或者填写内容
     */
    public ObservableBoolean editable = new ObservableBoolean();

    /**
     * Set by loadDetail and sent again by submitForm, so a detail must be loaded before submitting
     * an existing flow.
     */
    public MutableLiveData<String> currentFlowId = new MutableLiveData<>();

    public MutableLiveData<String> processId = new MutableLiveData<>();

    /**
     * Submitter id and name are not filled by loadDetail; returnToPrevious and submitForm send
     * whatever the owner has set, or null.
     */
    public MutableLiveData<String> submitterId = new MutableLiveData<>();
    public MutableLiveData<String> submitterName = new MutableLiveData<>();


    /**
     * 下一步选择是否必填
     */
    public MutableLiveData<Boolean> chooseNextRequired = new MutableLiveData<>();

    /**
     * 备注是否必填
     */
    public MutableLiveData<Boolean> remarkRequired = new MutableLiveData<>();

    /**
     * Cars offered for the request, each with a checked flag and a chosen option; loadDetail fills
     * the list and submitForm reads the checked ones back.
     */
    public MutableLiveData<List<OfficialCar>> cars = new MutableLiveData<>();

    public OAOfficialCarsDetailVM(ApiClient apiClient, OaApprovalRepository repository) {
        super(apiClient, repository);
        // Read-only until loadDetail finds a page button that allows editing.
        editable.set(false);
    }


    /**
     * Sends the detail id, node key and remark as an approval; the outcome arrives in
     * resultLiveData.
     */
    public void approveWithRemark(String remark) {
        repository.submitCommonOperation(
                detailId.getValue(),
                nodeKey.getValue(),
                remark,
                resultLiveData
        );
    }

    /**
     * Sends the detail back to the stored submitter at the current node.
     */
    public void returnToPrevious() {
        repository.submitCommonAuditing(
                detailId.getValue(),
                submitterId.getValue(),
                submitterName.getValue(),
                nodeKey.getValue(),
                resultLiveData
        );
    }

    /**
     * A draft save passes false, so submitForm sends a null detail id.
     */
    public void saveDraft() {
        submitForm(false);
    }

    /**
     * A submit passes true, so submitForm sends the loaded detail id.
     */
    public void submitDraft() {
        submitForm(true);
    }

    /**
     * Encodes the checked cars as "number:option" pairs joined by commas; for cars A (checked,
     * option x), B (unchecked) and C (checked, option y) the result is "A:x,C:y".
     */
    public final void submitForm(boolean isSubmit) {
        StringBuilder carsStringBuilder = new StringBuilder();
        List<OfficialCar> value = this.cars.getValue();
        // A list that was never set is treated as empty, which ends with cars sent as null.
        if (value == null) {
            value = new ArrayList<>();
        }
        for (OfficialCar car : value) {
            if (car.isChecked()) {
                carsStringBuilder.append(car.getCarNumber());
                carsStringBuilder.append(":");
                carsStringBuilder.append(car.getChooseOption());
                carsStringBuilder.append(",");
            }
        }

        String cars = null;
        // Drops the trailing comma; with no checked car the builder is empty and cars stays null
        // rather than an empty string.
        if (carsStringBuilder.length() > 0) {
            cars = carsStringBuilder.substring(0, carsStringBuilder.length() - 1);
        }

        // Location and remark are trimmed of outer spaces; null values are passed through as null.
        repository.createUseCarRequest(
                isSubmit ? this.detailId.getValue() : null,
                processId.getValue(),
                currentFlowId.getValue(),
                submitterId.getValue(),
                submitterName.getValue(),
                businessBeginDate.getValue(),
                businessEndDate.getValue(),
                targetLocation.getValue() != null ? targetLocation.getValue().trim() : targetLocation.getValue(),
                businessRemark.getValue() != null ? businessRemark.getValue().trim() : businessRemark.getValue(),
                cars,
                resultLiveData
        );
    }

    /**
     * A null detail is replaced by a new empty one, so every field is overwritten with that
     * object's getter values instead of keeping old data.
     */
    public void loadDetail(OACommonPageDetail detail) {
        if (detail == null) {
            detail = new OACommonPageDetail();
        }
        detailId.setValue(detail.getId());
        currentFlowId.setValue(detail.getCurrentFlowId());

        // No page button means the form stays read-only.
        this.editable.set(detail.getPageButton() == null ? false : detail.getPageButton().getCanEdit());

        name.setValue(detail.getName());
        this.departmentName.setValue(detail.getDepartmentName());
        this.businessBeginDate.setValue(detail.getBusinessBeginDate());
        this.businessEndDate.setValue(detail.getBusinessEndDate());
        this.targetLocation.setValue(detail.getTargetLocation());
        this.businessRemark.setValue(detail.getBusinessRemark());
        cars.setValue(detail.getCars());
        // A missing page button or button list throws inside the loop and is swallowed, leaving
        // remarkRequired and chooseNextRequired at their previous values; buttons with other keys
        // are ignored.
        try {
            for (OAAskInnerButtonDTO flowButton : detail.getPageButton().getFlowButtons()) {
                if (TextUtils.equals(flowButton.getKey(), "remark")) {
                    this.remarkRequired.setValue(flowButton.isRequired());
                } else if (TextUtils.equals(flowButton.getKey(), "chooseNext")) {
                    this.chooseNextRequired.setValue(flowButton.isRequired());
                }
            }
        } catch (Exception ignore) {}
    }
}
