package app.core.conference.ui;

import android.view.View;

import com.calvera.conference.ui.ConfLiveVideoActivity;

/**
 * The live screen's intro button: goes to the sign-in page and opens its panel with the
 * conference's introduction.
 */
public class ConfIntroClickListener implements View.OnClickListener {
    public final ConfLiveVideoActivity activity;

    public ConfIntroClickListener(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.signInFragment == null) {
            return;
        }
        activity.viewPager.setCurrentItem(activity.fragments.indexOf(activity.signInFragment));
        activity.signInFragment.openPanel();
    }
}
