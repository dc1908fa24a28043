/*
 * Lists the sign-in modes given at construction as one full-width button each, in list order. A
 * tap dismisses the popup, then acts by the mode's key: face opens the detail's check dialog with
 * APPROVE and the mode's remark; qrcode starts QRCodeActivity for a result with the conference id
 * and whether the join status is sign_in. Any other key only dismisses.
 */
package modules.shared.conference.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvera.conference.R;
import com.calvera.conference.model.entity.SignModeVO;
import com.calvera.conference.ui.ConferenceDetailActivity;
import com.calvera.conference.ui.QRCodeActivity;
import com.calvera.conference.ui.vm.DialogConfCheckVM;

import core.common.ui.widget.base.BasePopup;

import java.util.List;

/**
 * The on-site sign-in ways of the detail to choose from: face shows its remark, qrcode opens the
 * user's sign-in QR code.
 */
public class SignModePopup extends BasePopup {
    public final ConferenceDetailActivity detail;
    public final List<SignModeVO> signModes;
    public final String joinStatus;

    public SignModePopup(ConferenceDetailActivity detail, Activity activity, List<SignModeVO> signModes, String joinStatus) {
        super(activity);
        this.detail = detail;
        this.signModes = signModes;
        this.joinStatus = joinStatus;
    }

    @Override
    public View createView() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_conference_sign_mode, null);
        LinearLayout container = view.findViewById(R.id.conference_dialog_sign_mode_container);
        // The ten-dp dimension, cut down to whole pixels, serves as each button's top and bottom
        // padding and as its top margin, which spaces the buttons apart.
        int padding = (int) activity.getResources().getDimension(R.dimen.conf_ten_dp);
        // An empty list leaves the container with no buttons.
        for (final SignModeVO mode : signModes) {
            TextView item = new TextView(activity);
            item.setText(mode.getName());
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setTextColor(ContextCompat.getColor(activity, R.color.white));
            item.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_corner_primary_color_selector));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, padding, 0, 0);
            // Dismissing first means the popup closes whichever key matched, including keys that
            // neither branch handles.
            item.setOnClickListener(v -> {
                dismiss();
                if (TextUtils.equals(mode.getKey(), "face")) {
                    detail.showCheckDialog(DialogConfCheckVM.DialogAction.APPROVE, mode.getRemark());
                } else if (TextUtils.equals(mode.getKey(), "qrcode")) {
                    Intent intent = new Intent(activity, QRCodeActivity.class);
                    intent.putExtra("conference_id", detail.conferenceId);
                    // TextUtils.equals accepts null, so a null joinStatus gives false.
                    intent.putExtra("sign_flag", TextUtils.equals(joinStatus, "sign_in"));
                    // Request code 11 is also the one LiveClickListener uses.
                    detail.startActivityForResult(intent, 11);
                }
            });
            container.addView(item, params);
        }
        return view;
    }
}
