/*
 * Keeps the main activity's top tab bar in step with its view pager. Scroll progress moves the tab
 * offset, and the selected page is recorded and selected again once scrolling stops, so the tab
 * ends on the page where the pager came to rest.
 */
package conference.work.main;

import androidx.viewpager.widget.ViewPager;

import com.calvera.conferencework.ui.main.ConfWorkMainActivity;

/**
 * 页面切换的监听
 */
public class ConfWorkPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ConfWorkMainActivity activity;
    public int currentPosition;

    public ConfWorkPageChangeListener(ConfWorkMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only pages before the last get the live offset; the last page passes -1 instead.
        if (position < activity.fragments.size() - 1) {
            activity.topTab.setTabOffset(position, positionOffset);
        } else {
            activity.topTab.setTabOffset(position, -1.0F);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        activity.topTab.selectTab(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            activity.topTab.selectTab(currentPosition);
        }
    }
}
