package com.calvera.baselibrary.model.base.entity;

import java.io.Serializable;

/**
 * A province of the area list.
 */
public class Province implements Serializable {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
