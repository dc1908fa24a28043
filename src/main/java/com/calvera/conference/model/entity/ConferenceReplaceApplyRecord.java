package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * A sign-up made by a manager for someone else: who, their hospital, when, and its audit status
 * (wait, approved, disapproved).
 */
public class ConferenceReplaceApplyRecord extends StringIdBaseEntity {
    public String userName;
    public String hospitalName;
    public Long createDate;
    public String status;
}
