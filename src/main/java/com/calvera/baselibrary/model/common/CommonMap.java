/*
 * A dictionary item: the inherited String id plus a display name.
 */
package com.calvera.baselibrary.model.common;

/**
 * 通用字典项（如政治面貌、所属区域）
 */
public class CommonMap extends StringIdBaseEntity {
    public String name;

    public String getName() {
        return name;
    }
}
