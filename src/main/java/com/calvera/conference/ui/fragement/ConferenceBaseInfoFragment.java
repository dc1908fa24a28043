/*
 * Shows a conference's date range, address, sponsor and study-file count in four text views.
 * Callers can push data at any time through updateConference and updateStudyCount. Both store the
 * value and call show, which writes nothing until onCreateView has found the views and called show
 * itself. Values given before the view exists therefore appear once it is made.
 */
package com.calvera.conference.ui.fragement;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvera.conference.R;
import com.calvera.conference.model.entity.Conference;

/**
 * The base info of the conference detail: its time, place and sponsor, and how many study files it
 * has. What it is given before its view exists is shown once the view is made.
 */
public class ConferenceBaseInfoFragment extends Fragment {

    /**
     * Null until updateConference is called; until then show leaves the date, address and sponsor
     * views untouched.
     */
    public Conference conference;
    public int studyCount;
    /**
     * Null before onCreateView; show takes a null here as the sign that no views exist yet.
     */
    public TextView timeText;
    public TextView addressText;
    public TextView sponsorText;
    public TextView studyCountText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conf_fragment_base_info, container, false);
        timeText = view.findViewById(R.id.conf_base_info_time);
        addressText = view.findViewById(R.id.conf_base_info_address);
        sponsorText = view.findViewById(R.id.conf_base_info_sponsor);
        studyCountText = view.findViewById(R.id.conf_base_info_study_count);
        show();
        return view;
    }

    public void updateConference(Conference conference) {
        this.conference = conference;
        show();
    }

    public void updateStudyCount(int count) {
        studyCount = count;
        show();
    }

    public void show() {
        if (timeText == null) {
            return;
        }
        // Written before the conference check, so the count shows even without a conference,
        // starting at 0.
        studyCountText.setText(getString(R.string.conf_study_file_count, studyCount));
        Conference.BaseInfo info = conference == null ? null : conference.getBaseInfo();
        if (info == null) {
            return;
        }
        StringBuilder time = new StringBuilder();
        // Begin and end give "begin ~ end" and begin alone gives one date. An end without a begin
        // gives empty text.
        if (info.getBeginDate() != null) {
            time.append(DateFormat.format("yyyy-MM-dd", info.getBeginDate()));
            if (info.getEndDate() != null) {
                time.append(" ~ ").append(DateFormat.format("yyyy-MM-dd", info.getEndDate()));
            }
        }
        timeText.setText(time);
        addressText.setText(info.getAddress());
        sponsorText.setText(info.getSponsor());
        // A null sponsor hides the view; any other value makes it visible again, so a later update
        // can bring it back.
        sponsorText.setVisibility(info.getSponsor() == null ? View.GONE : View.VISIBLE);
    }
}
