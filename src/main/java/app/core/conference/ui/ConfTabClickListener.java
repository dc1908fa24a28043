package app.core.conference.ui;

import com.calvera.baselibrary.view.TopTab;
import com.calvera.conference.ui.ConfLiveVideoActivity;

/**
 * A tap on a tab of the live screen shows its page.
 */
public class ConfTabClickListener implements TopTab.OnTabSelectedListener {
    public final ConfLiveVideoActivity activity;

    public ConfTabClickListener(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int pos) {
        activity.viewPager.setCurrentItem(pos);
    }
}
