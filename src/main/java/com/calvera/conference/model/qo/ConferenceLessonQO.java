package com.calvera.conference.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query of lessons, by the conference they belong to.
 */
public class ConferenceLessonQO extends BaseQO<String> {
    public ConferenceQO conferenceQO;

    public void setConferenceQO(ConferenceQO conferenceQO) {
        this.conferenceQO = conferenceQO;
    }
}
