/*
 * Shows the conference's sponsor text as one row below the title row that ConfFormActivity adds.
 */
package com.calvera.conference.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calvera.conference.R;

/**
 * The sponsors of a conference (conference_data).
 */
public class SponsorDetailActivity extends ConfFormActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.conf_sponsor_title));
        // Without a conference or its base info, nothing is shown below the bar.
        if (conference != null && conference.getBaseInfo() != null) {
            addText(conference.getBaseInfo().getSponsor(), R.color.text_global_content);
        }
    }
}
