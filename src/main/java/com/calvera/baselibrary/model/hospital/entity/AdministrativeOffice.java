/*
 * An office entity with a name and a link to another office, so offices chain upward.
 */
package com.calvera.baselibrary.model.hospital.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * A hospital's administrative office (行政科室), under its parent office.
 */
public class AdministrativeOffice extends StringIdBaseEntity {
    public String name;
    /**
     * Following these links in turn walks up the office hierarchy.
     */
    public AdministrativeOffice parentOffice;

    public String getName() {
        return name;
    }

    public void setParentOffice(AdministrativeOffice parentOffice) {
        this.parentOffice = parentOffice;
    }
}
