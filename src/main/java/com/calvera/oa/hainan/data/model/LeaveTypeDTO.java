/*
 * Pairs a leave type's text in content with the boolean scale.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 假类型及其比例字段
 */
public class LeaveTypeDTO extends StringIdBaseEntity {

    public String content;
    /**
     * Primitive, so it reads false until set.
     */
    public boolean scale;

    public String getContent() {
        return content;
    }

    public boolean isScale() {
        return scale;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }
}
