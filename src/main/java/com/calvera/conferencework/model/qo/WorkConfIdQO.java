/*
 * Wraps a single work conference id as a BaseQO request, for calls that need only the conference
 * to identify their target.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

public class WorkConfIdQO extends BaseQO<String> {

    public String workConferenceId;

    public String getWorkConferenceId() {
        return workConferenceId;
    }

    public void setWorkConferenceId(String workConferenceId) {
        this.workConferenceId = workConferenceId;
    }
}
