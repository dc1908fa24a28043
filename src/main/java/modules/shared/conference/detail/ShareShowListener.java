package modules.shared.conference.detail;

import android.view.Gravity;
import android.view.View;

import com.calvera.conference.ui.ConferenceDetailActivity;

/**
 * The share icon of the detail's cover: opens the share popup at the bottom once the
 * share content has come (ShareResultObserver).
 */
public class ShareShowListener implements View.OnClickListener {
    public final ConferenceDetailActivity activity;

    public ShareShowListener(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bottomPopup != null && !activity.bottomPopup.isShowing()) {
            activity.bottomPopup.showAtGravity(Gravity.BOTTOM);
            activity.bottomPopup.setBackgroundAlpha(0.5f);
        }
    }
}
