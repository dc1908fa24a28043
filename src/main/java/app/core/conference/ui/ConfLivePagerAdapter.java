package app.core.conference.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvera.conference.ui.ConfLiveVideoActivity;

/**
 * The live screen's pages and their titles, as the screen holds them (fragments, tabTitles).
 */
public class ConfLivePagerAdapter extends FragmentPagerAdapter {
    public final ConfLiveVideoActivity activity;

    public ConfLivePagerAdapter(ConfLiveVideoActivity activity, FragmentManager fm) {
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
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }
}
