package modules.shared.conference.detail;

import android.content.Intent;
import android.view.View;

import app.core.base.util.json.JsonUtils;

import com.calvera.conference.ui.ConfLiveVideoActivity;
import com.calvera.conference.ui.ConferenceDetailActivity;

/**
 * The live / replay icon of the detail: opens the live screen with the loaded conference; the
 * detail reloads on return (request 11).
 */
public class LiveClickListener implements View.OnClickListener {
    public final ConferenceDetailActivity activity;

    public LiveClickListener(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.conference == null) {
            return;
        }
        Intent intent = new Intent(activity, ConfLiveVideoActivity.class);
        intent.putExtra("conference_data", JsonUtils.toJson(activity.conference));
        activity.startActivityForResult(intent, 11);
    }
}
