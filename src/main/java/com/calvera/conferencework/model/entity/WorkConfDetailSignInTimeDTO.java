/*
 * Holds one sign-in window of a conference, an id with begin and end dates, as listed in a work
 * conference's signInTimeList.
 */
package com.calvera.conferencework.model.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A sign-in window of a conference.
 */
public class WorkConfDetailSignInTimeDTO implements Serializable {

    public String id;

    public Date beginDate;

    public Date endDate;

    public String getId() {
        return id;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
