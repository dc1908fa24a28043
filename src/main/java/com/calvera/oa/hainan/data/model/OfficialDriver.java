/*
 * A driver entity that adds only a name to the string id it inherits.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 公务车司机
 */
public class OfficialDriver extends StringIdBaseEntity {

    public String name;

    public String getName() {
        return name;
    }
}
