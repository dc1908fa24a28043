package lib.app.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Screen lifecycle callbacks that also tell when the app comes to the front: activeCount counts
 * the started screens; the subclass counts them down as they stop.
 */
public abstract class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public int activeCount = 0;

    public abstract void onAppForeground(Activity activity);

    public abstract void onAppBackground(Activity activity);

    @Override
    public void onActivityStarted(Activity activity) {
        if (activeCount <= 0) {
            activeCount = 0;
            onAppForeground(activity);
        }
        activeCount++;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
