package support.modules.conference.ui;

import android.view.View;

import com.calvera.conference.ui.SignupInformationActivity;

/**
 * The stay row of the sign-up: opens the choice of stay.
 */
public class HotelClickListener implements View.OnClickListener {
    public final SignupInformationActivity activity;

    public HotelClickListener(SignupInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStayDialog();
    }
}
