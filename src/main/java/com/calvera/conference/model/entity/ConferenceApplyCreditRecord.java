package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * The user's credit application for a conference, with the remark (e.g. on a pending refund).
 */
public class ConferenceApplyCreditRecord extends StringIdBaseEntity {
    public String remark;

    public String getRemark() {
        return remark;
    }
}
