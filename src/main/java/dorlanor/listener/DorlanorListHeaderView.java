package dorlanor.listener;

import android.app.Activity;
import android.view.View;

import core.common.ui.widget.base.BasePopup;

import com.calvera.dorlanor.activity.DorlanorListActivity;

public class DorlanorListHeaderView extends BasePopup {

    public final DorlanorListActivity activity;

    public DorlanorListHeaderView(DorlanorListActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View createView() {
        // The activity's header view (its links), inflated apart from the screen's own layout.
        return activity.headerView;
    }
}
