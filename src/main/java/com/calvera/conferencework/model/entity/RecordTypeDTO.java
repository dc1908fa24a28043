package com.calvera.conferencework.model.entity;

import java.io.Serializable;

/**
 * A row of the sign-type dialog: its text, its value, and whether it is the current one.
 */
public class RecordTypeDTO implements Serializable {

    public String content;

    public String value;

    public boolean scale;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isScale() {
        return scale;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }
}
