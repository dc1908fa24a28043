/*
 * Describes one configurable certification field: a key, its display label, and flags for whether
 * it is displayed and whether it is required. Getters expose all but the required flag, which is
 * read from its public field.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 认证字段配置：字段key、显示名、是否必填与是否显示
 */
public class AuthFieldDTO extends StringIdBaseEntity {

    public String fieldNameKey;

    public String fieldNameValue;

    public boolean display;

    public boolean required;

    public String getFieldNameKey() {
        return fieldNameKey;
    }

    public String getFieldNameValue() {
        return fieldNameValue;
    }

    public boolean getDisplay() {
        return display;
    }
}
