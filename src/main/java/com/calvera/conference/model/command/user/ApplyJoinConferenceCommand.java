/*
 * Carries one conference sign-up to the server as a plain command. Every field is public and each
 * setter only assigns it, so nothing here checks that a value is present or well formed.
 */
package com.calvera.conference.model.command.user;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * A sign-up: the user, the conference, online or offline, the stay and its dates
 * ("yyyy-MM-dd HH:mm") and a remark.
 */
public class ApplyJoinConferenceCommand extends BaseCommand {
    public String userId;
    public String conferenceId;
    public String staySituation;
    public String userRemark;
    /**
     * Both dates stay text: the format named in the class comment is up to the caller, and nothing
     * here parses them or checks that arrival comes before check-out.
     */
    public String arrivalDate;
    public String checkOutDate;
    public String joinType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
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

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }
}
