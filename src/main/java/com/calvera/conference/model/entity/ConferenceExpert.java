package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * An expert of a conference: name, title and hospital.
 */
public class ConferenceExpert extends StringIdBaseEntity {
    public String name;
    public String title;
    public String hospitalName;
}
