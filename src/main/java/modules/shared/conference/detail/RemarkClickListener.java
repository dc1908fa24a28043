package modules.shared.conference.detail;

import android.text.TextUtils;
import android.view.View;

import com.calvera.conference.ui.ConferenceDetailActivity;

import java.util.List;

/**
 * A tap on the remark flipper: shows every remark line at once in the notice dialog.
 */
public class RemarkClickListener implements View.OnClickListener {
    public final ConferenceDetailActivity activity;
    public final List<String> remarks;

    public RemarkClickListener(ConferenceDetailActivity activity, List<String> remarks) {
        this.activity = activity;
        this.remarks = remarks;
    }

    @Override
    public void onClick(View v) {
        activity.showNoticeDialog(null, TextUtils.join("\n", remarks));
    }
}
