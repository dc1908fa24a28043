package app.core.startup.init.manager;

import com.calvera.baselibrary.base.BaseApplicationLib;
import com.calvera.baseresource.base.BaseApplicationRes;

/**
 * Runs at the start of the application's onCreate: the API client is ready before any screen,
 * so the start screen can load the configuration before anyone logs in.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        BaseApplicationLib application = BaseApplicationLib.getInstance();
        if (application instanceof BaseApplicationRes) {
            ((BaseApplicationRes) application).initClient();
        }
    }
}
