package com.calvera.conference.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query of a user's credit application for a conference.
 */
public class ConferenceApplyCreditRecordQO extends BaseQO<String> {
    public String conferenceId;
    public String userId;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
