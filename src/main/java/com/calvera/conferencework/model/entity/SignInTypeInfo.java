package com.calvera.conferencework.model.entity;

import java.io.Serializable;

/**
 * A sign-in type that the records can be filtered by: its label and its value (qrcode, photo;
 * empty for all).
 */
public class SignInTypeInfo implements Serializable {

    public String signTypeName;

    public String signTypeValue;

    public String getSignTypeName() {
        return signTypeName;
    }

    public void setSignTypeName(String signTypeName) {
        this.signTypeName = signTypeName;
    }

    public String getSignTypeValue() {
        return signTypeValue;
    }

    public void setSignTypeValue(String signTypeValue) {
        this.signTypeValue = signTypeValue;
    }
}
