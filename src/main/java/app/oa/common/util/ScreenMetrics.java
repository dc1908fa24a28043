package app.oa.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.PowerManager;

import com.calvera.baselibrary.base.BaseApplicationLib;
import com.calvera.baselibrary.model.base.entity.CommonConfig;

import java.io.File;
import java.util.List;

/**
 * The app's process and its place on the device: the process name, the cache folders and whether
 * the app is in front.
 */
public class ScreenMetrics {

    /** What the account-status check waits for; nothing sets it yet. */
    public static Object current;

    /** The client configuration that the start loaded from the server; null until it arrives. */
    public static CommonConfig config;

    /** The screen's width in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /** The screen's height in pixels. */
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    /** Pixels per dp. */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static String getProcessName() {
        String name = Application.getProcessName();
        return name != null && !name.isEmpty() ? name : BaseApplicationLib.getInstance().getPackageName();
    }

    /** The external cache folder where there is one, else the internal one. */
    public static String getCacheRoot() {
        Context context = BaseApplicationLib.getInstance();
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /** A folder of the cache root, made when missing. */
    public static String getCachePath(Context context, String name) {
        File dir = new File(getCacheRoot(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Deletes what a folder of the cache root holds. */
    public static void clearDirectory(Context context, String name) {
        File[] files = new File(getCacheRoot(), name).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Whether the screen is on (a stop with the screen off leaves playback alone). */
    public static boolean isScreenOn(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }

    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
