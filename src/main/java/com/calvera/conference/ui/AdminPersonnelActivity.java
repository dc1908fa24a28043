/*
 * Lists the names of a conference's managers as text lines, in the manager list's order, under the
 * personnel title.
 */
package com.calvera.conference.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calvera.conference.R;
import com.calvera.conference.model.entity.ConferenceManager;

/**
 * The managers of a conference (conference_data).
 */
public class AdminPersonnelActivity extends ConfFormActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.conf_admin_personnel_title));
        // conference is read after super.onCreate. When it or its manager list is null, no lines
        // are added and only the title shows.
        if (conference != null && conference.getManagers() != null) {
            for (ConferenceManager manager : conference.getManagers()) {
                addText(manager.getName(), R.color.text_global_content);
            }
        }
    }
}
