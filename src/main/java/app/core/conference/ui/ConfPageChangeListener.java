package app.core.conference.ui;

import androidx.viewpager.widget.ViewPager;

import com.calvera.conference.ui.ConfLiveVideoActivity;

/**
 * Keeps the live screen's tab line with the page: it follows a swipe and marks the page shown.
 */
public class ConfPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ConfLiveVideoActivity activity;

    public ConfPageChangeListener(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.tab.setTabOffset(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        activity.tab.selectTab(position);
    }
}
