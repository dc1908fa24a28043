package app.core.conference.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvera.conference.R;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import core.common.ui.widget.base.BasePopup;

/**
 * Reminds the user inside a sign window that the live sign-in is still to be made (with the
 * server's word on why it wasn't automatic); its sign button is the live screen's
 * signClickListener.
 */
public class SignRemindPopup extends BasePopup {
    public final ConfLiveVideoActivity live;
    public final String message;

    public SignRemindPopup(ConfLiveVideoActivity live, String message) {
        super(live);
        this.live = live;
        this.message = message;
    }

    @Override
    public View createView() {
        View view = activity.getLayoutInflater().inflate(R.layout.conf_popup_sign_remind, null);
        ((TextView) view.findViewById(R.id.conf_sign_remind_message)).setText(message);
        view.findViewById(R.id.tv_sign).setOnClickListener(live.signClickListener);
        return view;
    }

    public void showRemind() {
        setSize(0.8f, 0);
        showAtGravity(Gravity.CENTER);
    }
}
