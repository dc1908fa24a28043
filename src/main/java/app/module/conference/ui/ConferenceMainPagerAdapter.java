/*
 * Pager adapter that reads its pages and titles from the conference main screen's fragments and
 * titles lists on each call. Index i of both lists must describe the same page, and after the
 * lists change the pager must be told with notifyDataSetChanged.
 */
package app.module.conference.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvera.conference.ui.ConferenceMainActivity;

/**
 * The pages of the conference main screen: its fragments, titled by its titles.
 */
public class ConferenceMainPagerAdapter extends FragmentPagerAdapter {

    private final ConferenceMainActivity activity;

    public ConferenceMainPagerAdapter(ConferenceMainActivity activity, FragmentManager fm) {
        // With this behaviour only the page on screen reaches RESUMED; the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // A fragments list that is still null counts as zero pages, so getItem is not called
        // before the list exists.
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }
}
