package com.calvera.baselibrary.model.organization.entity.group;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * An organization group (e.g. the society that holds a conference).
 */
public class Group extends StringIdBaseEntity {
    public String name;

    public String getName() {
        return name;
    }
}
