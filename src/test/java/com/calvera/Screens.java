package com.calvera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cache.LocalConfigCache;
import app.shared.base.net.ApiClient;
import base.core.bind.mvvm.factory.ViewModelFactories;
import stubs.server.StubServer;

/** What the launcher and the tests share: the server stand-in, waiting, the screen's windows. */
final class Screens {
    private Screens() {
    }

    /** Starts the server stand-in at the port of the app's API address. */
    static StubServer startServer() throws IOException {
        String api = RuntimeEnvironment.getApplication().getString(com.calvera.hebys.R.string.app_api);
        return StubServer.start(Uri.parse(api).getPort());
    }

    /** Runs the main thread while requests to the server come back. */
    static void idle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The app's singletons outlive a test's application: forget them. */
    static void reset() throws ReflectiveOperationException {
        Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // the view models' repositories hold the client they were made with
        Field repositories = ViewModelFactories.class.getDeclaredField("repositories");
        repositories.setAccessible(true);
        ((java.util.Map<?, ?>) repositories.get(ViewModelFactories.getInstance(null))).clear();
        // FileProvider keeps the folders of the first app it served (an earlier test's)
        Field providerCache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        providerCache.setAccessible(true);
        ((java.util.Map<?, ?>) providerCache.get(null)).clear();
        LocalConfigCache.configPrefs = null;
        LocalConfigCache.userPrefs = null;
        LocalConfigCache.vipPrefs = null;
    }

    /** Logs in through the login screen, as a user would (seed password 123456). */
    static void login(String account) {
        router.FragmentRouter.build("calvera://biz/user/login").start(RuntimeEnvironment.getApplication());
        com.calvera.user.ui.common.LoginActivity activity = (com.calvera.user.ui.common.LoginActivity) followStarted();
        activity.accountEdit.setText(account);
        activity.passwordEdit.setText("123456");
        click("登录");
        if (ApiClient.getInstance().getLoginUser() == null) {
            throw new AssertionError("login failed: " + account);
        }
    }

    /** Every window on screen (activities, popups, dialogs), bottom first. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> result = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) {
                    result.add(v);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of every window, indented by depth. */
    static String texts() {
        StringBuilder sb = new StringBuilder();
        for (View window : windows()) {
            sb.append("-- window ").append(window.getClass().getSimpleName()).append('\n');
            dump(window, 1, sb);
        }
        return sb.toString();
    }

    static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(": \"")
                    .append(((TextView) v).getText()).append("\"\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    /** The topmost visible view showing exactly this text, or null. */
    static TextView find(String text) {
        return find(text, false);
    }

    /** The top window's view with this text; a clickable one first if asked (a button that says a title). */
    private static TextView find(String text, boolean clickableFirst) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = clickableFirst ? find(windows.get(i), text, true) : null;
            found = found != null ? found : find(windows.get(i), text, false);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View v, String text, boolean clickable) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && (!clickable || v.isClickable())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this text and waits. */
    static void click(String text) {
        TextView view = find(text, true);
        if (view == null) {
            throw new AssertionError("nothing on screen says \"" + text + "\":\n" + texts());
        }
        // a row of a list: the list hears the tap, as a touch would reach it
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            // a text in a clickable row: the row hears the tap, as a touch would reach it
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
        }
        idle();
    }

    /**
     * In the date-time picker that is showing (a DatePicker and a TimePicker side by side), sets
     * "yyyy-MM-dd HH:mm", or "+Nd HH:mm" for N days from today, and confirms, as a user would.
     */
    static void pick(String when) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        java.util.Calendar at = java.util.Calendar.getInstance();
        String[] parts = when.trim().split(" ");
        if (parts[0].startsWith("+")) {
            at.add(java.util.Calendar.DAY_OF_YEAR, Integer.parseInt(parts[0].substring(1, parts[0].length() - 1)));
        } else {
            String[] day = parts[0].split("-");
            at.set(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        }
        String[] time = parts[1].split(":");
        android.widget.DatePicker date = (android.widget.DatePicker) first(dialog.getWindow().getDecorView(), android.widget.DatePicker.class);
        android.widget.TimePicker clock = (android.widget.TimePicker) first(dialog.getWindow().getDecorView(), android.widget.TimePicker.class);
        date.updateDate(at.get(java.util.Calendar.YEAR), at.get(java.util.Calendar.MONTH), at.get(java.util.Calendar.DAY_OF_MONTH));
        clock.setHour(Integer.parseInt(time[0]));
        clock.setMinute(Integer.parseInt(time[1]));
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types text into the field of the row that the label names, as a user would. */
    static void type(String label, String text) {
        TextView name = find(label);
        if (name == null || !(name.getParent() instanceof ViewGroup)) {
            throw new AssertionError("nothing on screen says \"" + label + "\":\n" + texts());
        }
        android.widget.EditText field = (android.widget.EditText) first((View) name.getParent(), android.widget.EditText.class);
        if (field == null) {
            throw new AssertionError("no field beside \"" + label + "\"");
        }
        field.setText(text);
        idle();
    }

    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * As Android does once a screen finishes: its window goes, and when another of these screens
     * started it for a result, that screen gets the result.
     */
    static void finishScreens(List<Activity> screens) {
        for (Activity done : new ArrayList<>(screens)) {
            if (!done.isFinishing()) {
                continue;
            }
            // the screen it was opened over is the one that may wait for its result
            int index = screens.indexOf(done);
            screens.remove(done);
            if (index > 0) {
                try {
                    shadowOf(screens.get(index - 1)).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was opened without asking for a result
                }
            }
            if (done.getWindow().getDecorView().isAttachedToWindow()) {
                done.getWindowManager().removeViewImmediate(done.getWindow().getDecorView());
            }
        }
        idle();
    }

    /** Starts, as Android would, the screen that the app asked for last; null if none. */
    static Activity followStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws every window, each where its gravity puts it, into a PNG. Needs NATIVE graphics. */
    static File screenshot(File png) throws IOException {
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View root : windows()) {
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            int x = 0;
            int y = 0;
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                x = (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? (width - root.getWidth()) / 2 : lp.x;
                y = (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? (height - root.getHeight()) / 2 : lp.y;
                if (lp.dimAmount > 0 && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(((int) (lp.dimAmount * 255)) << 24);
                }
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
