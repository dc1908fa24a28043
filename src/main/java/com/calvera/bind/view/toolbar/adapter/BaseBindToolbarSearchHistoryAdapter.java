/*
 * Shows a list of history entries as plain centred text rows built in code, with no layout file.
 * setData swaps the whole list and redraws every row. Each row's click passes its entry to
 * whatever listener is set at the moment of the click.
 */
package com.calvera.bind.view.toolbar.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.module.bind.view.toolbar.model.HistoryItem;

import java.util.List;

/**
 * The keywords of a search bar's history, one per cell; a tap hands the keyword to the listener.
 */
public class BaseBindToolbarSearchHistoryAdapter extends RecyclerView.Adapter<BaseBindToolbarSearchHistoryAdapter.Holder> {

    /**
     * Held as given, not copied. It may be null, which getItemCount reports as zero rows, so
     * onBindViewHolder is not reached without a list.
     */
    public List<HistoryItem> data;
    public HistoryItem.HistoryItemListener listener;

    public void setHistoryItemListener(HistoryItem.HistoryItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<HistoryItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        // Eight density-independent pixels in screen pixels, truncated by the cast: density 3.0
        // gives 24, and 1.33 gives 10 (10.64 cut down).
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HistoryItem item = data.get(position);
        holder.text.setText(item.keyword.get());
        // The listener field is read inside the click, so a listener set after binding still gets
        // clicks from rows already shown.
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHistoryClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
