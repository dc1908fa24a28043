package app.module.conference.ui;

import com.calvera.baselibrary.view.TopTab;
import com.calvera.conference.ui.ConferenceMainActivity;

/**
 * A tap on a tab of the conference main screen shows that page.
 */
public class TabClickListener implements TopTab.OnTabSelectedListener {

    private final ConferenceMainActivity activity;

    public TabClickListener(ConferenceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int pos) {
        activity.currentIndex = pos;
        activity.viewPager.setCurrentItem(pos, false);
    }
}
