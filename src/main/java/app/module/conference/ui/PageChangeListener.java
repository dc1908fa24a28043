/*
 * Page listener that keeps the main screen's tab strip moving with the swipe and records the page
 * shown as currentIndex.
 */
package app.module.conference.ui;

import androidx.viewpager.widget.ViewPager;

import com.calvera.conference.ui.ConferenceMainActivity;

/**
 * Keeps the conference main screen's tab strip and current index on the page shown.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ConferenceMainActivity activity;

    public PageChangeListener(ConferenceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 toward the next page: position 1 with offset 0.5 puts
        // the tab marker halfway between tabs 1 and 2.
        activity.topTab.setTabOffset(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is set before the tab is selected, so it already holds the new page when
        // the tab changes.
        activity.currentIndex = position;
        activity.topTab.selectTab(position);
    }
}
