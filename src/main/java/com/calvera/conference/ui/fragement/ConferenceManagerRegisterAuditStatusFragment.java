/*
 * Lists the proxy-registration records for one conference and one status, both taken from the
 * fragment arguments. newInstance stores the two values in the argument bundle, and onCreateView
 * copies them into fields. onCreateView then reuses the expert list layouts and calls load, which
 * posts a RecordQO and passes the reply to show, or to a toast on failure. Each row shows the user
 * name, then the hospital followed by the creation time when there is one.
 */
package com.calvera.conference.ui.fragement;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.ConferenceReplaceApplyRecord;

import java.util.List;

/**
 * The proxy registrations of a conference in one audit status (arguments status, conference_id):
 * who, their hospital and when.
 */
public class ConferenceManagerRegisterAuditStatusFragment extends Fragment {

    public static final String PATH_RECORDS = "/conference/replace_apply_record/query";

    /**
     * Copied from the arguments in onCreateView; load reads these, so it must not run before then.
     */
    public String status;
    public String conferenceId;
    public LinearLayout container;

    /**
     * Arguments in a Bundle survive fragment recreation by the system, unlike values passed to a
     * constructor.
     */
    public static Fragment newInstance(String status, String conferenceId) {
        ConferenceManagerRegisterAuditStatusFragment fragment = new ConferenceManagerRegisterAuditStatusFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("conference_id", conferenceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment has no arguments, as
        // when it was made without newInstance.
        status = requireArguments().getString("status");
        conferenceId = requireArguments().getString("conference_id");
        // Borrows the expert list layout and its item layout; the record's fields fill the name
        // and title views.
        View view = inflater.inflate(R.layout.conf_fragment_expert_list, parent, false);
        container = view.findViewById(R.id.conf_expert_container);
        load();
        return view;
    }

    /**
     * Sends a new query on every call; because show clears the old rows, calling it again reloads
     * the list.
     */
    public void load() {
        RecordQO qo = new RecordQO();
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        qo.conferenceId = conferenceId;
        qo.status = status;
        PostEngine.requestObject(PATH_RECORDS, qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                // Skips UI work when the reply comes after the fragment is detached.
                if (isAdded()) {
                    show(result.getList(ConferenceReplaceApplyRecord.class));
                }
            }

            @Override
            public void onFailed(JSONResultO result) {
                if (isAdded()) {
                    Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The clear comes first, so null records leave the container empty.
     */
    public void show(List<ConferenceReplaceApplyRecord> records) {
        container.removeAllViews();
        if (records == null) {
            return;
        }
        for (ConferenceReplaceApplyRecord record : records) {
            // Each row puts the user name in the name view. The title view gets the hospital, plus
            // a space and the time as yyyy-MM-dd HH:mm when createDate is set.
            View row = getLayoutInflater().inflate(R.layout.conf_item_expert, container, false);
            ((TextView) row.findViewById(R.id.conf_expert_name)).setText(record.userName);
            ((TextView) row.findViewById(R.id.conf_expert_title)).setText(record.hospitalName
                    + (record.createDate == null ? "" : " " + DateFormat.format("yyyy-MM-dd HH:mm", record.createDate)));
            container.addView(row);
        }
    }

    /**
     * Query object sent by load: BaseQO's fields plus the conference id and status.
     */
    public static class RecordQO extends BaseQO<String> {
        public String conferenceId;
        public String status;
    }
}
