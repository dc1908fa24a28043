/*
 * A single shared store of home screen entries in LocalConfigCache's config preferences, one
 * preference key per EntryPosition. Reads go through LocalConfigCache.getMainEntries; writes store
 * the list as JSON under the same key.
 */
package app.main.base.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.LocalConfigCache;
import app.core.base.util.json.JsonUtils;

import com.calvera.baselibrary.model.entry.MainEntry;

import java.util.List;

/**
 * The home screen's entries, kept in the config preferences between launches.
 */
public class EntryRepository {

    public static final EntryRepository INSTANCE = new EntryRepository();

    public enum EntryPosition {
        /**
         * This key names the stored preference; changing it leaves entries saved under the old key
         * unread.
         */
        POSITION_NAVIGATION("entry_navigation");

        public final String key;

        EntryPosition(String key) {
            this.key = key;
        }
    }

    /** Null when none are cached. */
    public List<MainEntry> getEntries(Context context, EntryPosition position) {
        return LocalConfigCache.getMainEntries(context, position.key);
    }

    public void saveEntries(Context context, EntryPosition position, List<MainEntry> entries) {
        // Opens the "config_base" preferences only when no one has opened them yet. The handle is
        // kept in a static field shared with LocalConfigCache, so later reads use the same file.
        if (LocalConfigCache.configPrefs == null) {
            LocalConfigCache.configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = LocalConfigCache.configPrefs.edit();
        // A null or empty list removes the key instead of storing "[]", so a later read finds
        // nothing cached.
        if (entries == null || entries.isEmpty()) {
            editor.remove(position.key).apply();
        } else {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putString(position.key, JsonUtils.toJson(entries)).apply();
        }
    }
}
