package com.calvera.conferencework.model.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * What the management page shows of a conference: title, sponsor, times and how many of its
 * participants have signed in.
 */
public class WorkConfManageInfoDTO implements Serializable {

    public String title;

    public String sponsor;

    public Date beginDate;

    public Date endDate;

    public int participantCount;

    public int signedParticipantCount;

    public String getTitle() {
        return title;
    }

    public String getSponsor() {
        return sponsor;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public int getSignedParticipantCount() {
        return signedParticipantCount;
    }
}
