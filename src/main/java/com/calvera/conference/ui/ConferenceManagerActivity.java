/*
 * Shows the conference management list by placing a ConferenceListManagerFragment in the layout
 * container, with a title taken from a JSON entry passed in the intent. Each time the screen
 * starts, users who are not logged in are sent to login and the screen closes.
 */
package com.calvera.conference.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.baseresource.base.BaseMedicalWorkerActivity;
import com.calvera.conference.R;
import com.calvera.conference.ui.fragement.ConferenceListManagerFragment;
import app.core.base.util.json.JsonUtils;

/**
 * 会议管理
 */
public class ConferenceManagerActivity extends BaseMedicalWorkerActivity {

    public ConferenceListManagerFragment listFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_conference);

        String title;
        // Any exception while parsing entry_data or reading its name falls back to the fixed
        // default title, including the NullPointerException from a null parse result.
        try {
            MainEntry mainEntry = JsonUtils.fromJson(getIntent().getStringExtra("entry_data"),MainEntry.class);
            title = mainEntry.getName();
        } catch (Exception e) {
            e.printStackTrace();
            title = "会议管理";
        }
        setTitle(title);
        setBackIcon();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (listFragment == null) {
            listFragment = new ConferenceListManagerFragment();
        }

        // replace rather than add, so any fragment already in the container is removed first.
        ft.replace(R.id.conf_fragment_container, listFragment);

        ft.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isLoggedIn()) {
            navigateToLogin();
            finish();
        }
    }
}
