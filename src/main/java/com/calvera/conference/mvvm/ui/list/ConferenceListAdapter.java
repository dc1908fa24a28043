/*
 * Binds conferences to list rows. The fragment hands each answered page to setData, which replaces
 * or extends the one list the adapter reads. Each row shows the base info's title, a begin ~ end
 * date range and the address, and a tap routes to the detail screen with that conference's id.
 */
package com.calvera.conference.mvvm.ui.list;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.conference.R;
import com.calvera.conference.model.entity.Conference;

import router.FragmentRequest;
import router.FragmentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a conference list: title, time and place; a tap opens the conference's detail.
 */
public class ConferenceListAdapter extends RecyclerView.Adapter<ConferenceListAdapter.Holder> {

    public final List<Conference> data = new ArrayList<>();

    /**
     * Without append the list is cleared first, so page 1 replaces the rows. A null list adds
     * nothing, and on page 1 it leaves the list empty. Every call redraws all rows.
     */
    public void setData(List<Conference> list, boolean append) {
        if (!append) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conference_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Conference.BaseInfo info = data.get(position).getBaseInfo();
        // Missing base info still sets empty text, because a recycled row would otherwise keep the
        // previous row's text.
        holder.title.setText(info == null ? "" : info.getTitle());
        StringBuilder time = new StringBuilder();
        // With both dates the text reads "begin ~ end", each as yyyy-MM-dd. With only an end date
        // nothing shows, because the end is read only inside this begin check.
        if (info != null && info.getBeginDate() != null) {
            time.append(DateFormat.format("yyyy-MM-dd", info.getBeginDate()));
            if (info.getEndDate() != null) {
                time.append(" ~ ").append(DateFormat.format("yyyy-MM-dd", info.getEndDate()));
            }
        }
        holder.time.setText(time);
        holder.address.setText(info == null || info.getAddress() == null ? "" : info.getAddress());
        // Read into a final local at bind time, so the listener opens the conference this row
        // showed when it was bound.
        final String conferenceId = data.get(position).getId();
        holder.itemView.setOnClickListener(v -> {
            // The route and the conference_id key must match what the detail screen reads.
            FragmentRequest request = FragmentRouter.build("calvera://biz/conference/detail");
            request.extras.putString("conference_id", conferenceId);
            request.start(v.getContext());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView address;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.conf_item_title);
            time = view.findViewById(R.id.conf_item_time);
            address = view.findViewById(R.id.conf_item_address);
        }
    }
}
