package lib.app.base.env;

import app.oa.common.util.ScreenMetrics;

import java.io.File;

/**
 * Makes the app's folders before the client starts.
 */
public class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public void prepare() {
        new File(ScreenMetrics.getCacheRoot()).mkdirs();
    }
}
