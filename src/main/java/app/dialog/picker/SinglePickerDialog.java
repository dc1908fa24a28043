/*
 * Shows the entries as a single-choice list under the shared header from headerView. A tap closes
 * the dialog first, then hands that entry's text and value to the configured listener, if there is
 * one.
 */
package app.dialog.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * One entry out of a list; a tap picks it and closes the dialog.
 */
public class SinglePickerDialog extends PickerDialog {

    public static class Config extends PickerDialog.Config {
        public Config(Activity activity) {
            super(activity);
        }
    }

    public SinglePickerDialog(PickerDialog.Config config) {
        super(config);
    }

    @Override
    public AlertDialog create(List<String> texts, List<String> values) {
        // The entry whose text equals config.selected starts checked, so for texts [A, B] and
        // selected "B" it is index 1. When selected is null or not among the texts, indexOf gives
        // -1 and nothing is checked. The same index is read from values, so values needs at least
        // as many items as texts.
        return new AlertDialog.Builder(config.activity)
                .setCustomTitle(headerView())
                .setSingleChoiceItems(texts.toArray(new String[0]), texts.indexOf(config.selected), (dialog, which) -> {
                    dialog.dismiss();
                    if (config.listener != null) {
                        config.listener.onPicked(texts.get(which), values.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
