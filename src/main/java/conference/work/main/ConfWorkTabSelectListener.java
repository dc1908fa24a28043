/*
 * Turns a top-tab selection into a change of page in the main activity's pager.
 */
package conference.work.main;

import com.calvera.baselibrary.view.TopTab;
import com.calvera.conferencework.ui.main.ConfWorkMainActivity;

/**
 * tab select 监听
 */
public class ConfWorkTabSelectListener implements TopTab.OnTabSelectedListener {

    public final ConfWorkMainActivity activity;

    public ConfWorkTabSelectListener(ConfWorkMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int pos) {
        // Passing false makes the pager jump to the page without a smooth scroll.
        activity.viewPager.setCurrentItem(pos, false);
    }
}
