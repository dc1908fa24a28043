package app.module.oa.ui.search;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.module.bind.view.toolbar.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What a search bar shows: its keyword, whether it is searching, the history under it, and its
 * icons. The mode decides what the action icon does (BACK goes back, the others search).
 */
public class SearchState {

    public enum Mode {
        BACK, SEARCH, SEARCH_ONLY
    }

    public final ObservableBoolean fullScreen = new ObservableBoolean(false);
    public final ObservableBoolean searching = new ObservableBoolean(false);
    public final ObservableBoolean historyVisible = new ObservableBoolean(false);
    public final ObservableField<String> keyword = new ObservableField<>("");
    public final ObservableField<Mode> mode = new ObservableField<>(Mode.SEARCH);
    public final ObservableField<Drawable> navIcon = new ObservableField<>();
    public final ObservableField<Drawable> searchIcon = new ObservableField<>();
    public final ObservableInt iconVisibility = new ObservableInt();
    public final ObservableInt iconTint = new ObservableInt();
    public final List<HistoryItem> historyItems = new ArrayList<>();
}
