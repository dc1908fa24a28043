package core.app.view.finder;

import android.app.Activity;
import android.view.View;

/**
 * Finds a view of an activity by its id.
 */
public class PaginationHelper {

    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
