/*
 * One selectable option of a safety patrol item: a key, a value and whether choosing it calls for
 * a score.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 安全巡访 选项
 */
public class SafetyPatrolOption extends StringIdBaseEntity {

    /**
     * 选项key
     */
    public String optionKey;
    /**
     * 选项值
     */
    public String optionName;
    /**
     * 是否需要评分
     */
    public boolean scale;

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public boolean isScale() {
        return scale;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        // SafetyPatrolItem.toString prints each option through this method, so this format also
        // appears inside that output. scale prints as true or false.
        return "SafetyPatrolOption{" +
                "optionKey='" + optionKey + '\'' +
                ", optionName='" + optionName + '\'' +
                ", scale=" + scale +
                '}';
    }
}
