package com.calvera.conferencework.model.entity;

import java.io.Serializable;

/**
 * A button that the server puts on the detail: its name, its kind (type_sign) and what a tap
 * does (disabled, show: its message, or else its action).
 */
public class WorkConfDetailButtonDTO implements Serializable {

    public String buttonName;

    public String buttonType;

    public String clickType;

    public String message;

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getClickType() {
        return clickType;
    }

    public String getMessage() {
        return message;
    }
}
