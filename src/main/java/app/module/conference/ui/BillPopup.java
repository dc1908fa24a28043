package app.module.conference.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.calvera.conference.ui.ConferenceScenePayManagementActivity;

import core.common.ui.widget.base.BasePopup;

/**
 * The invoice popup of the on-site pay list: it shows the list's bill binding (filled with the
 * tapped payer's invoice).
 */
public class BillPopup extends BasePopup {
    public final ConferenceScenePayManagementActivity payList;

    public BillPopup(ConferenceScenePayManagementActivity payList, Activity activity) {
        super(activity);
        this.payList = payList;
    }

    @Override
    public View createView() {
        View view = payList.billBinding.getRoot();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
