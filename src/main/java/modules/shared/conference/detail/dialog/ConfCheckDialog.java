/*
 * Builds a title-less dialog on a transparent window from the check layout, then on each show
 * copies the view model's title, message, confirm text and button visibility into the views.
 * Callers fill the view model before show; later changes reach the views only on the next show.
 * Cancel and confirm hand the view model to the listener and leave the dialog open; the close
 * button dismisses it first.
 */
package modules.shared.conference.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calvera.conference.R;
import com.calvera.conference.ui.vm.DialogConfCheckVM;

/**
 * The conference screens' check dialog: the texts and buttons its model holds when it is shown;
 * the buttons tell the listener.
 */
public class ConfCheckDialog extends Dialog {

    public final DialogConfCheckVM viewModel = new DialogConfCheckVM();
    public final DialogConfCheckVM.DialogListener listener;
    public TextView titleText;
    public TextView messageText;
    public TextView cancelButton;
    public TextView confirmButton;

    public ConfCheckDialog(Activity activity, DialogConfCheckVM.DialogListener listener) {
        super(activity);
        this.listener = listener;
        // requestWindowFeature has to come before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conf_check);
        Window window = getWindow();
        if (window != null) {
            // Clears the default window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleText = findViewById(R.id.conf_check_title);
        messageText = findViewById(R.id.conf_check_message);
        cancelButton = findViewById(R.id.conf_check_cancel);
        confirmButton = findViewById(R.id.conf_check_confirm);
        cancelButton.setOnClickListener(v -> listener.onCancel(viewModel));
        confirmButton.setOnClickListener(v -> listener.onConfirm(viewModel));
        findViewById(R.id.conf_check_close).setOnClickListener(v -> {
            dismiss();
            listener.onClose(viewModel);
        });
    }

    @Override
    public void show() {
        String title = viewModel.title.get();
        titleText.setText(title);
        // A null or empty title hides the title view, so a message-only check takes no title
        // space.
        titleText.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        messageText.setText(viewModel.message.get());
        confirmButton.setText(viewModel.confirmText.get());
        cancelButton.setVisibility(viewModel.cancelVisible.get() ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(viewModel.confirmVisible.get() ? View.VISIBLE : View.GONE);
        super.show();
    }
}
