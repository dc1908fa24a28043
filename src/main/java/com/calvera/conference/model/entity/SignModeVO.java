package com.calvera.conference.model.entity;

import java.io.Serializable;

/**
 * A way to sign in: key face / photo / qrcode, type live or scene, its name and remark.
 */
public class SignModeVO implements Serializable {
    public String name;
    public String key;
    public String type;
    public String remark;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
