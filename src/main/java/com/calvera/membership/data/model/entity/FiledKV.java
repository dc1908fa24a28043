/*
 * Pairs a key string with a display value string for an area choice. The accessors only read or
 * assign, and nothing ties a key to its value, so both must be set together.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 地区kv
 */
public class FiledKV extends StringIdBaseEntity {
    /**
     * 所属地区key
     */
    public String fieldNameKey;
    /**
     * 所属地区value
     */
    public String fieldNameValue;

    public String getFieldNameKey() {
        return fieldNameKey;
    }

    public String getFieldNameValue() {
        return fieldNameValue;
    }

    public void setFieldNameKey(String fieldNameKey) {
        this.fieldNameKey = fieldNameKey;
    }

    public void setFieldNameValue(String fieldNameValue) {
        this.fieldNameValue = fieldNameValue;
    }

}
