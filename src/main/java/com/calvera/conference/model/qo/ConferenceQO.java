package com.calvera.conference.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query of conferences: one by id (UNIQUE), or a page of those whose title holds the keyword,
 * of a kind (live / scene) and type when given. With fetchJoinStatus and the login user's id the
 * answer carries the user's own join state.
 */
public class ConferenceQO extends BaseQO<String> {

    public String title;
    public String conferenceLive;
    public String conferenceType;
    public Boolean fetchImages;
    public Boolean fetchManagers;
    public String loginUserId;
    public Boolean fetchJoinStatus;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConferenceLive(String conferenceLive) {
        this.conferenceLive = conferenceLive;
    }

    public void setConferenceType(String conferenceType) {
        this.conferenceType = conferenceType;
    }

    public void setFetchImages(boolean fetchImages) {
        this.fetchImages = fetchImages;
    }

    public void setFetchManagers(boolean fetchManagers) {
        this.fetchManagers = fetchManagers;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setFetchJoinStatus(boolean fetchJoinStatus) {
        this.fetchJoinStatus = fetchJoinStatus;
    }
}
