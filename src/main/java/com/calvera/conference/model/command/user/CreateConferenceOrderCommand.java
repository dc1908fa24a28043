/*
 * Carries the order request for a paid sign-up. Every field is public and each setter only assigns
 * it, so the business type, stay and dates reach the server unchecked.
 */
package com.calvera.conference.model.command.user;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * The order of a paid sign-up: business type live or scene, with the sign-up's stay, dates and
 * remark.
 */
public class CreateConferenceOrderCommand extends BaseCommand {
    public String conferenceId;
    public String userId;
    /**
     * The live or scene choice is a free string here, as joinType is in the sign-up command; no
     * set of allowed values is enforced on the client.
     */
    public String businessType;
    public String staySituation;
    public String userRemark;
    public String arrivalDate;
    public String checkOutDate;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setStaySituation(String staySituation) {
        this.staySituation = staySituation;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }
}
