/*
 * A popup built from the remainder layout: the message given at construction fills its text, and
 * its confirm button gets the detail's remainderListener, so what confirm does is decided by the
 * detail, not here.
 */
package modules.shared.conference.detail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calvera.conference.R;
import com.calvera.conference.ui.ConferenceDetailActivity;

import core.common.ui.widget.base.BasePopup;

/**
 * The message of a "show" button of the detail; its confirm goes to the detail's remainder
 * listener, which closes it.
 */
public class ShareOptionPopup extends BasePopup {
    public final ConferenceDetailActivity detail;
    public final String message;

    public ShareOptionPopup(ConferenceDetailActivity detail, Activity activity, String message) {
        super(activity);
        this.detail = detail;
        this.message = message;
    }

    @Override
    public View createView() {
        View view = activity.getLayoutInflater().inflate(R.layout.conf_popup_remainder, null);
        ((TextView) view.findViewById(R.id.conference_dialog_personal_remainder_message)).setText(message);
        // The detail's remainderListener is read at the moment createView runs; if it is null
        // then, the confirm button has no listener.
        view.findViewById(R.id.conference_dialog_personal_remainder_confirm).setOnClickListener(detail.remainderListener);
        return view;
    }
}
