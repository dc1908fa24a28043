package com.calvera.conference.model.entity;

import java.io.Serializable;

/**
 * An action button of the detail as the server builds it: its name or icon, its type (apply,
 * certificate, signup ...), how a tap acts (clickType: disabled, show ...) and its message.
 */
public class ConferenceButtonDTO implements Serializable {
    public String iconUrl;
    public String buttonName;
    public String message;
    public String clickType;
    public String buttonType;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getMessage() {
        return message;
    }

    public String getClickType() {
        return clickType;
    }

    public String getButtonType() {
        return buttonType;
    }
}
