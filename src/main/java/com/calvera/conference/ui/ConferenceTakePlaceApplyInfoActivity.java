package com.calvera.conference.ui;

/**
 * Signs up someone else to a conference as a paid sign-up (paid on site).
 */
public class ConferenceTakePlaceApplyInfoActivity extends ConfReplaceApplyInfoActivity {

    @Override
    public boolean isPaid() {
        return true;
    }
}
