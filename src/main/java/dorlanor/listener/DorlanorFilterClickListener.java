/*
 * Opens the date popup from the filter button, creating it on the first click and reusing it after
 * that. Each show lists the view model's TYPE_DATE filters and sends picks to a new
 * DorlanorDateSelectListener.
 */
package dorlanor.listener;

import android.view.View;

import app.oa.common.util.ScreenMetrics;

import com.calvera.dorlanor.activity.DorlanorListActivity;

/**
 * 筛选
 */
public class DorlanorFilterClickListener implements View.OnClickListener {

    public final DorlanorListActivity activity;

    public DorlanorFilterClickListener(DorlanorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null == activity.datePopup) {
            // The height is a third of the screen width, for example 360 for a width of 1080.
            activity.datePopup = new DorlanorDatePopup(activity, activity.getHostActivity(),
                    -1, ScreenMetrics.screenWidth / 3);
        }

        // Set again on each click; on dismissal it restores full window alpha.
        activity.datePopup.setOnDismissListener(new DorlanorListDismissListener(activity));
        activity.datePopup.show(activity.viewModel.filters.get("TYPE_DATE"), 0,
                new DorlanorDateSelectListener(activity));

    }
}
