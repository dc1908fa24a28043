package modules.shared.conference.detail;

import com.calvera.conference.ui.ConferenceDetailActivity;
import com.calvera.conference.ui.adapter.ConferenceStudyFileRecyclerAdapter;

/**
 * A tap on a study file: downloads it (asking first off Wi-Fi).
 */
public class FileClickListener implements ConferenceStudyFileRecyclerAdapter.OnFileClickListener {
    public final ConferenceDetailActivity activity;

    public FileClickListener(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileClick(int position) {
        activity.confirmDownload(position);
    }
}
