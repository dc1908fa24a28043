package modules.shared.conference.detail;

import android.view.View;

import com.calvera.conference.ui.ConferenceDetailActivity;

/**
 * The back icon of the detail's cover: leaves the screen as the back key does.
 */
public class BackShowListener implements View.OnClickListener {
    public final ConferenceDetailActivity activity;

    public BackShowListener(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
