package com.calvera.baselibrary.model.base.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * A professional title (职称) of one profession.
 */
public class Title extends StringIdBaseEntity {
    public String name;
    public String professionId;

    public String getName() {
        return name;
    }
}
