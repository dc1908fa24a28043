package com.calvera.conference.ui.vm;

import com.calvera.conference.ui.bean.InvoiceInfoDTO;

/**
 * What the invoice popup of a payer shows.
 */
public class JoinConfirmSceneDialogVM {
    public final String title;
    public final String taxNumber;

    public JoinConfirmSceneDialogVM(InvoiceInfoDTO invoiceInfo) {
        title = invoiceInfo.getTitle();
        taxNumber = invoiceInfo.getTaxNumber();
    }
}
