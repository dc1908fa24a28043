package com.calvera.conferencework.model.entity;

import java.io.Serializable;

/**
 * The user's sign-in QR code for a conference, with the name and avatar shown beside it.
 */
public class WorkConfSignQRCode implements Serializable {

    /** The text that the code encodes. */
    public String signQRCode;

    public String userName;

    /** The avatar's address. */
    public String headImageJSON;

    public String getSignQRCode() {
        return signQRCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImageJSON() {
        return headImageJSON;
    }
}
