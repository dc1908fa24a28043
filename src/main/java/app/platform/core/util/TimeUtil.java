package app.platform.core.util;

/**
 * The server's clock as seen from here: ConferenceRepository.syncServerTime stores the offset,
 * and the countdowns read now().
 */
public class TimeUtil {

    /** Server time minus local time, in milliseconds; 0 until the server has answered. */
    public static volatile long serverTimeOffset;

    /** The server's current time in milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis() + serverTimeOffset;
    }
}
