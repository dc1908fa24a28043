package com.calvera.conference.ui.bean;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * The on-site payers of a conference, by a keyword; or the ids of those who pay.
 */
public class ScenePayQO extends BaseQO<String> {
    public String conferenceId;
    public String keyword;
    public String[] ids;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }
}
