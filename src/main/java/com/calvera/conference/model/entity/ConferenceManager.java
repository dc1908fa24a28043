/*
 * Holds one manager's user id and display name; the managers screen lists the names.
 */
package com.calvera.conference.model.entity;

import java.io.Serializable;

/**
 * A user who manages a conference.
 */
public class ConferenceManager implements Serializable {
    public String userId;
    public String name;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
