package com.calvera.baselibrary.model.organization.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * An organization (a hospital or other work unit).
 */
public class Organization extends StringIdBaseEntity {
    public String name;

    public String getName() {
        return name;
    }
}
