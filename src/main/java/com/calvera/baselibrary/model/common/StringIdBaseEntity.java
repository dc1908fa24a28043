package com.calvera.baselibrary.model.common;

import java.io.Serializable;

/**
 * The base of the server's entities: an item known by a String id.
 */
public class StringIdBaseEntity implements Serializable {

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
