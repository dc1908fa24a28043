package com.calvera.baselibrary.model.base.entity;

import java.io.Serializable;

/**
 * A city of the area list.
 */
public class City implements Serializable {
    public String id;
    public String name;
}
