package app.core.conference.ui.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvera.conference.R;

import core.common.ui.widget.base.BasePopup;

/**
 * The conference's credit note, shown over the live screen at a first visit; nothing shows
 * without a note.
 */
public class CreditNotePopup extends BasePopup {
    public final String note;

    public CreditNotePopup(Activity activity, String note) {
        super(activity);
        this.note = note;
    }

    @Override
    public View createView() {
        View view = activity.getLayoutInflater().inflate(R.layout.conf_popup_credit_note, null);
        ((TextView) view.findViewById(R.id.conf_credit_note)).setText(note);
        view.findViewById(R.id.conf_credit_note_confirm).setOnClickListener(v -> dismiss());
        return view;
    }

    public void showNote() {
        if (TextUtils.isEmpty(note) || activity.isFinishing()) {
            return;
        }
        setSize(0.8f, 0);
        showAtGravity(Gravity.CENTER);
        setBackgroundAlpha(0.5f);
    }
}
