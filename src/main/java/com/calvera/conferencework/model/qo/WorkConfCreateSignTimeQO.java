/*
 * Builds the request that adds a sign-in window to a conference, typed as a BaseQO of String; the
 * caller sets the conference id and both dates through the setters.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

import java.util.Date;

/**
 * A new sign-in window of a conference: its start and end.
 */
public class WorkConfCreateSignTimeQO extends BaseQO<String> {

    /**
     * 会议 id
     */
    public String workConferenceId;

    public Date beginDate;

    public Date endDate;

    public String getWorkConferenceId() {
        return workConferenceId;
    }

    public void setWorkConferenceId(String workConferenceId) {
        this.workConferenceId = workConferenceId;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * Neither setter checks that beginDate comes before endDate or is non-null; each stores its
     * date as given.
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
