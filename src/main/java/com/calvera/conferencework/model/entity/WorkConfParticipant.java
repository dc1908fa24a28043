package com.calvera.conferencework.model.entity;

import java.io.Serializable;

/**
 * A participant of a conference, as the sign-in records list them.
 */
public class WorkConfParticipant implements Serializable {

    public String userName;

    public String workUnit;

    public String professionName;

    public String title;

    /** male or female. */
    public String gender;

    /** The avatar's address; empty when there is none. */
    public String defaultImage;

    public String getUserName() {
        return userName;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getTitle() {
        return title;
    }

    public String getGender() {
        return gender;
    }

    public String getDefaultImage() {
        return defaultImage;
    }
}
