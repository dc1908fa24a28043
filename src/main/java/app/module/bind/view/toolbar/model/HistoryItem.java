package app.module.bind.view.toolbar.model;

import androidx.databinding.ObservableField;

/**
 * One keyword of a search bar's history.
 */
public class HistoryItem {

    public final ObservableField<String> keyword = new ObservableField<>();

    /** Hears taps on a history row: the row itself searches, its fill arrow only fills the box. */
    public interface HistoryItemListener {

        void onHistoryClick(HistoryItem item);

        void onHistoryFill(HistoryItem item);
    }
}
