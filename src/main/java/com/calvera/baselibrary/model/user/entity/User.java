package com.calvera.baselibrary.model.user.entity;

import java.io.Serializable;

/**
 * The logged-in user.
 */
public class User implements Serializable {
    public String id;
    public String userType;

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }
}
