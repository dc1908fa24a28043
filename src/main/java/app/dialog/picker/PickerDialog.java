package app.dialog.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A choice in a dialog, set up by a {@link Config}: its title, a hint under the title, the
 * entry selected at first and the listener that hears the choice.
 */
public abstract class PickerDialog {

    /** Hears the chosen entry: what it shows and its value. */
    public interface OnPickListener {
        void onPicked(String text, String value);
    }

    public static class Config {
        public final Activity activity;
        public String title;
        public String hint;
        /** The text of the entry selected at first. */
        public String selected;
        public OnPickListener listener;

        public Config(Activity activity) {
            this.activity = activity;
        }
    }

    public final Config config;
    public AlertDialog dialog;

    public PickerDialog(Config config) {
        this.config = config;
    }

    /** The entries: texts[i] shows, values[i] is handed on. */
    public abstract AlertDialog create(List<String> texts, List<String> values);

    public void show(List<String> texts, List<String> values) {
        dialog = create(texts, values);
        dialog.show();
    }

    /** The title with the hint under it. */
    public View headerView() {
        LinearLayout header = new LinearLayout(config.activity);
        header.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * config.activity.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding / 2);
        TextView title = new TextView(config.activity);
        title.setTextSize(18);
        title.setText(config.title);
        header.addView(title);
        if (config.hint != null) {
            TextView hint = new TextView(config.activity);
            hint.setTextSize(13);
            hint.setText(config.hint);
            header.addView(hint);
        }
        return header;
    }
}
