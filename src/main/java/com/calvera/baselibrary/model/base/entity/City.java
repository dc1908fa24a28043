/*
 * Serializable city from the area list, with its id, its name and a link to its Province that
 * setProvince assigns.
 */
package com.calvera.baselibrary.model.base.entity;

import java.io.Serializable;

/**
 * A city of the area list.
 */
public class City implements Serializable {
    public String id;
    public String name;
    public Province province;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setProvince(Province province) {
        this.province = province;
    }
}
