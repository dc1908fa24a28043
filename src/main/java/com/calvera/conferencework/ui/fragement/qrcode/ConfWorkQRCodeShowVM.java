/*
 * Holds the QR code page state. requestSignQRCode has the repository write into signResult, and
 * the fragment passes each successful result to updateSignInfo. updateSignInfo keeps the object
 * and copies its values into the LiveData fields that the layout and the QR bitmap use.
 */
package com.calvera.conferencework.ui.fragement.qrcode;

import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import shared.common.util.text.PaginationHelper;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.R;
import com.calvera.conferencework.model.entity.WorkConfSignQRCode;

public class ConfWorkQRCodeShowVM extends BaseVM<ConferenceRepository> {
    /**
     * The latest object passed to updateSignInfo; each call replaces it.
     */
    public WorkConfSignQRCode signInfo;
    public MutableLiveData<Resource<WorkConfSignQRCode>> signResult = new MutableLiveData<>();
    public MutableLiveData<String> workConferenceId = new MutableLiveData<>();
    public MutableLiveData<String> qrCodeImage = new MutableLiveData<>();
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> headImage = new MutableLiveData<>();


    public ConfWorkQRCodeShowVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
    }

    public void updateSignInfo(WorkConfSignQRCode signInfo) {
        this.signInfo = signInfo;
        String data = null;
        try {
            data = this.signInfo.getSignQRCode();
        } catch (Exception e) {
        }
        qrCodeImage.setValue(data);
        // data is reset so that a failed name read doesn't reuse the QR value.
        data = "";
        try {
            data = this.signInfo.getUserName();
        } catch (Exception e) {
        }
        userName.setValue(data);
        data = "";
        try {
            data = this.signInfo.getHeadImageJSON();
        } catch (Exception e) {
            data = PaginationHelper.startBuilder("drawable://").append(R.drawable.photo_account_head_default).toString();
        }
        headImage.setValue(data);
    }

    /**
     * Uses the id set in initData. The result is posted to signResult.
     */
    public void requestSignQRCode() {
        repository.getSignQRCode(workConferenceId.getValue(), signResult);
    }
}
