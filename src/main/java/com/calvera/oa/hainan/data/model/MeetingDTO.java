/*
 * Serializable entry with name, type and title plus two flags; only name, checked and scale have
 * setters, so those are the values callers can change after the entry is read.
 */
package com.calvera.oa.hainan.data.model;

import java.io.Serializable;

/**
 * 会议 / 巡查类型的一项，带选中状态
 */
public class MeetingDTO implements Serializable {

    public String name;
    public String type;
    public String title;
    /**
     * Selection mark, false until setChecked sets it.
     */
    public boolean checked;
    public boolean scale;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isScale() {
        return scale;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }
}
