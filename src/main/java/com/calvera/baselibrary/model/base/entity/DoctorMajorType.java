/*
 * Entity for a medical worker's major, adding a name to what StringIdBaseEntity holds.
 */
package com.calvera.baselibrary.model.base.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * A medical worker's major (专业类别).
 */
public class DoctorMajorType extends StringIdBaseEntity {
    public String name;

    public String getName() {
        return name;
    }
}
