package com.calvera.conference.ui.bean;

import java.io.Serializable;

/**
 * The invoice a payer asked for: its title (抬头) and the taxpayer number.
 */
public class InvoiceInfoDTO implements Serializable {
    public String title;
    public String taxNumber;

    public String getTitle() {
        return title;
    }

    public String getTaxNumber() {
        return taxNumber;
    }
}
