/*
 * Builds a title-less dialog on a transparent window from the apply layout; show copies the view
 * model's title and message into the views, so callers fill the model first. The confirm button
 * dismisses the dialog, then hands the view model to the listener.
 */
package modules.shared.conference.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.calvera.conference.R;
import com.calvera.conference.ui.vm.DialogConfApplyVM;

/**
 * A notice of the conference detail: the title and message its model holds when it is shown; the
 * confirm closes it and tells the listener.
 */
public class ConfNoticeDialog extends Dialog {

    public final DialogConfApplyVM viewModel = new DialogConfApplyVM();
    public TextView titleText;
    public TextView messageText;

    /**
     * The listener is kept only by the confirm button's lambda; there is no field for it.
     */
    public ConfNoticeDialog(Activity activity, DialogConfApplyVM.ApplyListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conf_apply);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleText = findViewById(R.id.conf_notice_title);
        messageText = findViewById(R.id.conf_notice_message);
        findViewById(R.id.conf_notice_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm(viewModel);
        });
    }

    @Override
    public void show() {
        // Unlike the check dialog, an empty title here still leaves the title view visible.
        titleText.setText(viewModel.title.get());
        messageText.setText(viewModel.message.get());
        super.show();
    }
}
