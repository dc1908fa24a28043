package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * One sign-up of the user: join type (live / scene), stay, dates ("yyyy-MM-dd HH:mm:ss"), remark
 * and status (wait, approved, disapproved, cancel).
 */
public class ConferenceApplyRecord extends StringIdBaseEntity {
    public String staySituation;
    public String userRemark;
    public String arrivalDate;
    public String checkOutDate;
    public String status;
    public String joinType;
    public Long createDate;

    public String getStaySituation() {
        return staySituation;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getStatus() {
        return status;
    }

    public String getJoinType() {
        return joinType;
    }

    public Long getCreateDate() {
        return createDate;
    }
}
