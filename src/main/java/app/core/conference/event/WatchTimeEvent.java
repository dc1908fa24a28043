package app.core.conference.event;

/**
 * The user's total watch time of the live so far, in seconds.
 */
public class WatchTimeEvent {
    public final int totalWatchTime;

    public WatchTimeEvent(int totalWatchTime) {
        this.totalWatchTime = totalWatchTime;
    }
}
