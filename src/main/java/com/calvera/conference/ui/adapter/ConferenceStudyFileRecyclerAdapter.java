/*
 * Binds study files to rows of conf_item_study_file, working out each row's state from the
 * DownloadManager task with the file's id and from whether the media's local file exists. The
 * owner sets the list through setData and gets taps as positions through OnFileClickListener.
 * While a download runs, the owner calls updateProgress to rewrite one visible row's state, or
 * refreshItem to rebind it. data is filled by copying the given list's items, so later changes to
 * the caller's list show only after setData runs again.
 */
package com.calvera.conference.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.baselibrary.engine.net.okhttp.download.DownloadManager;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTask;
import com.calvera.baseresource.view.recyclerview.IRecyclerView;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.ConferenceStudyFile;

import modules.shared.conference.MediaUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * The study files of the conference detail: each row its title and its download state; a tap on
 * a row tells the file listener its position.
 */
public class ConferenceStudyFileRecyclerAdapter extends RecyclerView.Adapter<ConferenceStudyFileRecyclerAdapter.Holder> {

    public interface OnFileClickListener {
        void onFileClick(int position);
    }

    public final Activity activity;
    public final List<ConferenceStudyFile> data = new ArrayList<>();
    public OnFileClickListener fileClickListener;

    public ConferenceStudyFileRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnFileClickListener(OnFileClickListener listener) {
        fileClickListener = listener;
    }

    /** The files shown; null shows none. */
    public void setData(List<ConferenceStudyFile> files) {
        // Cleared and refilled rather than replaced, so the final data list stays the same object.
        data.clear();
        if (files != null) {
            data.addAll(files);
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** Shows the row's state now, without rebinding the list (called as a download goes on). */
    public void updateProgress(IRecyclerView recyclerView, int position) {
        // When findRow gives no Holder, null included, nothing is written; the row's state is
        // worked out again from the manager when it is next bound.
        RecyclerView.ViewHolder row = recyclerView.findRow(position);
        if (row instanceof Holder) {
            ((Holder) row).state.setText(stateText(data.get(position)));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.conf_item_study_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConferenceStudyFile file = data.get(position);
        holder.title.setText(file.getTitle());
        holder.state.setText(stateText(file));
        // Taps are ignored until a listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (fileClickListener != null) {
                fileClickListener.onFileClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** 下载, 暂停 while it downloads, or 已下载 once the file is here. */
    public String stateText(ConferenceStudyFile file) {
        // Looked up by the file's id, so a file with no task yields null here.
        DownloadTask task = DownloadManager.getInstance().getDownloadTask(file.getId());
        // A running download comes before every other case: the row offers to pause it.
        if (task != null && task.getDownloadStatus() == DownloadTask.STATUS_DOWNLOADING) {
            return activity.getString(R.string.work_conf_accessory_item_pause);
        }
        // Downloaded requires a media url, no task or a completed one, and a file at MediaUrls'
        // local path for that url. A task in any other status, or a missing local file, shows the
        // download text.
        boolean here = file.getMedia() != null && file.getMedia().getUrl() != null
                && (task == null || task.getDownloadStatus() == DownloadTask.STATUS_COMPLETED)
                && MediaUrls.toLocalFile(file.getMedia().getUrl()).isFile();
        return activity.getString(here ? R.string.conf_study_file_downloaded : R.string.work_conf_accessory_item_download);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView state;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.conf_study_file_title);
            state = view.findViewById(R.id.conf_study_file_state);
        }
    }
}
