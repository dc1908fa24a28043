/*
 * Pager adapter for the proxy-registration record screen that reads the pages and titles from that
 * screen's lists on each call. Index i of both lists must describe the same page, and after the
 * lists change the pager must be told with notifyDataSetChanged.
 */
package app.module.conference.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvera.conference.ui.ConferenceManagerRegistrationRecordActivity;

/**
 * The pages of the proxy-registration records (one per audit status) and their titles, as the
 * screen holds them.
 */
public class RegisterPagerAdapter extends FragmentPagerAdapter {
    public final ConferenceManagerRegistrationRecordActivity activity;

    public RegisterPagerAdapter(ConferenceManagerRegistrationRecordActivity activity, FragmentManager fm) {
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
        // size() is read without a null check, so the fragments list must exist before the adapter
        // is attached to a pager.
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many items as fragments, or asking for a later page's title
        // throws.
        return activity.titles.get(position);
    }
}
