/*
 * Holds two process-wide flags for whether the app logs and whether it logs in detail.
 */
package lib.log.config.settings;

/**
 * Whether the app logs, and how much.
 */
public class LogSettings {
    /**
     * Both flags start on and stay that way until a setter changes them.
     */
    public static boolean enabled = true;
    public static boolean verbose = true;

    public static void setEnabled(boolean enabled) {
        LogSettings.enabled = enabled;
    }

    public static void setVerbose(boolean verbose) {
        LogSettings.verbose = verbose;
    }
}
