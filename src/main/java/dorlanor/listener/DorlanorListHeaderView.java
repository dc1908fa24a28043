package dorlanor.listener;

import android.app.Activity;
import android.view.View;

import common.view.popup.BasePopup;

import com.calvera.dorlanor.activity.DorlanorListActivity;

public class DorlanorListHeaderView extends BasePopup {

    public final DorlanorListActivity activity;

    public DorlanorListHeaderView(DorlanorListActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View createView() {
        // Uses the activity's binding root as the popup content instead of inflating a new view.
        return activity.binding.getRoot();
    }
}
