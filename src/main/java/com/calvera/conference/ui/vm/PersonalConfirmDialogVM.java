package com.calvera.conference.ui.vm;

/**
 * The personal data confirmation before a certificate: modify the data, or confirm it.
 */
public class PersonalConfirmDialogVM {

    public interface PersonalConfirmListener {
        void onModifyPersonalData();

        void onConfirmPersonalData();
    }
}
