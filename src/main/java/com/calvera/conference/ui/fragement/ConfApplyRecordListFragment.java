/*
 * onCreateView loads the records through refreshData, which posts a list query for the
 * conference_id argument to PATH_APPLY_RECORDS. It then rebuilds container with one inflated row
 * per record, in server order, and hands the same list to the data listener. The listener gets
 * onDataLoaded, then onLatestRecord with the first record, so that call relies on the server
 * sending the newest first. refreshData may run again later, and each success replaces all rows.
 */
package com.calvera.conference.ui.fragement;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.calvera.conference.model.entity.ConferenceApplyRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's sign-ups to a conference (argument conference_id), the newest first: way of joining,
 * stay and its dates, and status. The data listener hears every load, and the newest record (null
 * for none).
 */
public class ConfApplyRecordListFragment extends Fragment {

    public static final String PATH_APPLY_RECORDS = "/conference/apply_record/query";

    public interface OnDataListener {
        void onDataLoaded(List<ConferenceApplyRecord> records);

        void onLatestRecord(ConferenceApplyRecord latest);
    }

    public OnDataListener dataListener;
    public LinearLayout container;

    public void setOnDataListener(OnDataListener listener) {
        dataListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conf_fragment_apply_records, parent, false);
        container = view.findViewById(R.id.conf_apply_records_container);
        refreshData();
        return view;
    }

    public void refreshData() {
        RecordQO qo = new RecordQO();
        // Asks for the whole list rather than one page.
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        // Without arguments the query sends a null conference id.
        qo.conferenceId = getArguments() == null ? null : getArguments().getString("conference_id");
        PostEngine.requestObject(PATH_APPLY_RECORDS, qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                // The answer may arrive after the fragment is removed, when getString and the
                // views can't be used, so it is dropped.
                if (!isAdded()) {
                    return;
                }
                List<ConferenceApplyRecord> records = result.getList(ConferenceApplyRecord.class);
                // A null list counts as empty, so listeners still hear a load and a null latest
                // record.
                if (records == null) {
                    records = new ArrayList<>();
                }
                show(records);
                if (dataListener != null) {
                    dataListener.onDataLoaded(records);
                    // records.get(0) is taken as the newest, relying on the server's order.
                    dataListener.onLatestRecord(records.isEmpty() ? null : records.get(0));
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

    public void show(List<ConferenceApplyRecord> records) {
        // Cleared first, so a reload replaces rows instead of adding to them.
        container.removeAllViews();
        for (ConferenceApplyRecord record : records) {
            View row = getLayoutInflater().inflate(R.layout.conf_item_apply_record, container, false);
            ((TextView) row.findViewById(R.id.conf_apply_record_type)).setText(
                    TextUtils.equals(record.getJoinType(), "live") ? R.string.conf_apply_record_live : R.string.conf_apply_record_scene);
            ((TextView) row.findViewById(R.id.conf_apply_record_status)).setText(statusText(record.getStatus()));
            // A null stay situation starts empty; dates are added only when an arrival date
            // exists. Situation S with arrival A and check-out B gives "S A ~ B", and with no
            // arrival gives just "S". A join type of live shows the live text; any other, null
            // included, shows the on-site text.
            StringBuilder stay = new StringBuilder(record.getStaySituation() == null ? "" : record.getStaySituation());
            if (!TextUtils.isEmpty(record.getArrivalDate())) {
                stay.append(' ').append(record.getArrivalDate()).append(" ~ ").append(record.getCheckOutDate());
            }
            ((TextView) row.findViewById(R.id.conf_apply_record_stay)).setText(stay);
            container.addView(row);
        }
    }

    /**
     * Maps approved, disapproved and cancel to their texts; any other status, null included, shows
     * as waiting.
     */
    public String statusText(String status) {
        if ("approved".equals(status)) {
            return getString(R.string.conf_apply_record_approved);
        } else if ("disapproved".equals(status)) {
            return getString(R.string.conf_apply_record_disapproved);
        } else if ("cancel".equals(status)) {
            return getString(R.string.conf_apply_record_cancel);
        }
        return getString(R.string.conf_apply_record_wait);
    }

    public static class RecordQO extends BaseQO<String> {
        public String conferenceId;
    }
}
