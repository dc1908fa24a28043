package modules.shared.conference.detail;

import android.view.View;

import com.calvera.conference.ui.ConferenceDetailActivity;

/**
 * The back icon of the detail's pinned bar: leaves the screen as the back key does.
 */
public class BackHideListener implements View.OnClickListener {
    public final ConferenceDetailActivity activity;

    public BackHideListener(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
