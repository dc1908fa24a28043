/*
 * Builds a one-line text input dialog from the settings held in its Builder. show creates a new
 * EditText with the builder's input type, hint and starting text, wraps it in a padded frame and
 * opens an AlertDialog around it. The cancel button only closes the dialog. The confirm button
 * reads the field's current text and hands it to the builder's callback when one is set.
 */
package shared.common.resource.view.dialog.input;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A dialog that asks for one line of text: a title, the text to start from, its hint and input
 * type; the confirm button hands the text to the callback.
 */
public class InputDialog {

    public static class Builder {
        public final Activity activity;
        public String title;
        public String confirmText;
        public String content;
        public String hint;
        public int inputType;
        public InputDialogs.ConfirmListener callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }
    }

    public final Builder builder;
    public EditText editText;
    public AlertDialog dialog;

    public InputDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        editText = new EditText(builder.activity);
        editText.setInputType(builder.inputType);
        editText.setHint(builder.hint);
        editText.setText(builder.content);
        editText.setSingleLine(true);
        FrameLayout box = new FrameLayout(builder.activity);
        // The padding is 20 density-independent pixels converted to pixels; at density 2.0 it is
        // 40 px on the sides and 20 px on top.
        int padding = (int) (20 * builder.activity.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding / 2, padding, 0);
        box.addView(editText);
        dialog = new AlertDialog.Builder(builder.activity)
                .setTitle(builder.title)
                .setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton(builder.confirmText, (d, which) -> {
                    if (builder.callback != null) {
                        builder.callback.onConfirm(editText.getText().toString());
                    }
                })
                .create();
        dialog.show();
    }
}
