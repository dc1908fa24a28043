package app.module.conference.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvera.conference.ui.ConferenceManagerRegistrationRecordActivity;
import com.calvera.conference.ui.fragement.ConferenceManagerRegisterAuditStatusFragment;

/**
 * A page of the proxy-registration records that comes to the front loads its records again, so an
 * audit made meanwhile shows.
 */
public class RegisterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ConferenceManagerRegistrationRecordActivity activity;

    public RegisterPageChangeListener(ConferenceManagerRegistrationRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Fragment page = activity.fragments.get(position);
        if (page instanceof ConferenceManagerRegisterAuditStatusFragment && page.getView() != null) {
            ((ConferenceManagerRegisterAuditStatusFragment) page).load();
        }
    }
}
