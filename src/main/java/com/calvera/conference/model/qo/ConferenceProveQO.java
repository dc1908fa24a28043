package com.calvera.conference.model.qo;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * Query of the certificate of a project (here a conference: type "conference").
 */
public class ConferenceProveQO extends BaseCommand {
    public String projectId;
    public String type;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
