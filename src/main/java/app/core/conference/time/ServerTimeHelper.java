package app.core.conference.time;

import java.util.Locale;

/**
 * Watch times as the live screen shows them.
 */
public class ServerTimeHelper {

    /** Seconds as hours:minutes:seconds, e.g. 3725 as "01:02:05". */
    public static String formatDuration(int seconds) {
        int total = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }
}
