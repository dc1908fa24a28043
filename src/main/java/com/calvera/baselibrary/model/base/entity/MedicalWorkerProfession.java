package com.calvera.baselibrary.model.base.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * A medical worker's profession (职业); titles are listed per profession.
 */
public class MedicalWorkerProfession extends StringIdBaseEntity {
    public String name;

    public String getName() {
        return name;
    }
}
