/*
 * Popup on the conference detail screen where the user picks a sign-in mode. Its view is inflated
 * with the detail activity's inflater, and both mode options share that activity's
 * signModeClickListener, so it must be set before createView runs.
 */
package conference.work.detail;

import android.app.Activity;
import android.widget.TextView;

import core.common.ui.widget.base.BasePopup;

import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.detail.ConfWorkDetailActivity;

/**
 * 行业会议 详情 签到时候选择签到方式
 */
public class ConfWorkSignChoiceDialog extends BasePopup {

    public final ConfWorkDetailActivity activity;

    /**
     * The detail activity supplies the inflater and click handler, while the second Activity goes
     * only to BasePopup.
     */
    public ConfWorkSignChoiceDialog(ConfWorkDetailActivity context, Activity activity) {
        super(activity);
        this.activity = context;
    }

    @Override
    public android.view.View createView() {
        android.view.View view = activity.getLayoutInflater()
                .inflate(R.layout.dialog_conf_work_sign_choice, null);
        ((TextView) view.findViewById(R.id.id_dialog_sign_mode_live)).setOnClickListener(
                activity.signModeClickListener);
        ((TextView) view.findViewById(R.id.id_dialog_sign_mode_scence)).setOnClickListener(
                activity.signModeClickListener);
        return view;
    }
}
