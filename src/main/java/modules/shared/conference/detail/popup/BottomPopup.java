/*
 * Shows the share info given at construction as a full-width popup whose height wraps its content:
 * title and url in text views, plus send and cancel buttons. Send dismisses the popup, then opens
 * the system chooser for a plain-text ACTION_SEND; cancel only dismisses.
 */
package modules.shared.conference.detail.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvera.baselibrary.model.base.entity.ShareInfo;
import com.calvera.conference.R;

import core.common.ui.widget.base.BasePopup;

/**
 * The share popup at the bottom of the detail: what is shared, and 分享, which hands the title and
 * address to the apps that send text.
 */
public class BottomPopup extends BasePopup {

    public final ShareInfo shareInfo;

    public BottomPopup(Activity activity, ShareInfo shareInfo) {
        super(activity);
        this.shareInfo = shareInfo;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View createView() {
        View view = activity.getLayoutInflater().inflate(R.layout.conf_popup_share, null);
        ((TextView) view.findViewById(R.id.conf_share_title)).setText(shareInfo.getTitle());
        ((TextView) view.findViewById(R.id.conf_share_url)).setText(shareInfo.getUrl());
        view.findViewById(R.id.conf_share_send).setOnClickListener(v -> {
            dismiss();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
            // The text joins title and url with one space, e.g. title "Expo" and url "u" give
            // "Expo u"; a null part appears as the word null.
            send.putExtra(Intent.EXTRA_TEXT, shareInfo.getTitle() + " " + shareInfo.getUrl());
            activity.startActivity(Intent.createChooser(send, shareInfo.getTitle()));
        });
        view.findViewById(R.id.conf_share_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
