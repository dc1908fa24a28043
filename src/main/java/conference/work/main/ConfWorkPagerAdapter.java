/*
 * Page adapter that serves the main activity's fragment list as pager pages. Count and items are
 * read from that list on every call, so the list must hold every page before the pager asks, and
 * positions must be below its size.
 */
package conference.work.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvera.conferencework.ui.main.ConfWorkMainActivity;

public class ConfWorkPagerAdapter extends FragmentPagerAdapter {

    public final ConfWorkMainActivity activity;

    public ConfWorkPagerAdapter(ConfWorkMainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
