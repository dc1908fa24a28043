package com.calvera.conference.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query of conferences: one by id (UNIQUE), or a page of those whose title holds the keyword,
 * of a kind (live / scene) and type when given.
 */
public class ConferenceQO extends BaseQO<String> {

    public String title;
    public String conferenceLive;
    public String conferenceType;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConferenceLive(String conferenceLive) {
        this.conferenceLive = conferenceLive;
    }

    public void setConferenceType(String conferenceType) {
        this.conferenceType = conferenceType;
    }
}
