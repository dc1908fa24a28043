package common.view.dialog.input;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * A dialog that asks for one line of text; 确定 hands the text to the listener as typed.
 */
public class InputDialog {

    public interface OnInputListener {
        void onInput(String value);
    }

    public final EditText editText;
    public final AlertDialog dialog;

    public InputDialog(Activity activity, String title, String value, final OnInputListener listener) {
        editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setText(value);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onInput(editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
