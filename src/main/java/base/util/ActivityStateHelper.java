package base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The status bar of a screen: see-through over the content, with dark icons.
 */
public class ActivityStateHelper {

    /** Views that already carry the status bar height in their top padding. */
    private static final Set<View> PADDED_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /** Lays the content under a see-through status bar; a given view is pushed below it. */
    public static void setup(Activity activity, View offsetView) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (offsetView != null && PADDED_VIEWS.add(offsetView)) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + height,
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
    }

    /** Sets up the status bar again once the screen (and any part on it) is back in front. */
    public static void checkFragmentState(Activity activity, View offsetView) {
        setup(activity, offsetView);
    }

    /** A collapsed title bar is light: dark icons. */
    public static void onCollapsed(Activity activity) {
        apply(activity);
    }

    /** An expanded header shows its picture: light icons. */
    public static void onExpanded(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The status bar in the colour, its alpha (0-255, 0: the colour as it is) over it. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        activity.getWindow().setStatusBarColor(alpha == 0 ? color : Color.argb(255 - alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /** Dark status bar icons, for a light screen. */
    public static void apply(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
