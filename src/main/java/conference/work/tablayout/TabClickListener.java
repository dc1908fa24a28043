/*
 * Click handler for the tabs of a SlidingTabLayout. It finds which tab was clicked from the view's
 * index in the tab strip and moves the layout's pager to that page, animated or not as
 * smoothScroll says.
 */
package conference.work.tablayout;

import android.view.View;

import com.calvera.conferencework.widget.tablayout.SlidingTabLayout;

/**
 * tab的点击监听
 */
public class TabClickListener implements View.OnClickListener {

    public final SlidingTabLayout tabLayout;

    public TabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        int i = tabLayout.tabStrip.indexOfChild(v);
        // An index of -1 means the view is not in the strip, so the click is ignored; a click on
        // the current page changes nothing either.
        if (i != -1) {
            if (tabLayout.viewPager.getCurrentItem() != i) {
                if (tabLayout.smoothScroll) {
                    tabLayout.viewPager.setCurrentItem(i);
                } else {
                    tabLayout.viewPager.setCurrentItem(i, false);
                }
                TabIndicatorCallback callback = tabLayout.tabIndicatorCallback;
            } else {
                TabIndicatorCallback callback = tabLayout.tabIndicatorCallback;
            }
        }
    }
}
