/*
 * Holds an ethnic group's display name, read through its getter.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 民族
 */
public class Nation extends StringIdBaseEntity {
    public String name;

    public String getName() {
        return name;
    }
}
