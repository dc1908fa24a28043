/*
 * Carries a QR-code scan sign-in request: the conference id, the scanned QR code content as a
 * string, and a manager id. All three are public strings with no checks, so empty or null values
 * pass through unchanged to whatever reads the object.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

public class WorkConfQRScanSignInQO extends BaseQO<String> {

    /**
     * 会议 id
     */
    public String workConferenceId;

    /**
     * 签到二维码
     */
    public String signQRCode;

    /**
     * 负责人 id
     */
    public String managerId;

    public String getManagerId() {
        return managerId;
    }

    public String getSignQRCode() {
        return signQRCode;
    }

    public String getWorkConferenceId() {
        return workConferenceId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setSignQRCode(String signQRCode) {
        this.signQRCode = signQRCode;
    }

    public void setWorkConferenceId(String workConferenceId) {
        this.workConferenceId = workConferenceId;
    }
}
