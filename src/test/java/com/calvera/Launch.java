package com.calvera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.calvera.user.ui.common.LoginActivity;
import router.FragmentRequest;
import router.FragmentRouter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): not a test of its own, since its name matches none of Surefire's
 * patterns. Starts the server stand-in and an Activity as Android would (StartActivity, or
 * -Dactivity=CLASS with -Dextra.KEY=VALUE string extras; -Dlogin=ACCOUNT logs in first), taps the texts given in
 * -Dclick="A|B" one after another, following each screen the app opens, then prints what every
 * window shows and the toasts, and writes -Dshot (a PNG).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("qualifiers", "w360dp-h640dp-xhdpi");
        RuntimeEnvironment.setQualifiers(qualifiers);
        Screens.startServer();
        // the user allows storage and the camera when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            // -Dlogin=ACCOUNT[:PASSWORD]: logged in first, through the login screen
            FragmentRouter.build("calvera://biz/user/login").start(RuntimeEnvironment.getApplication());
            LoginActivity screen = (LoginActivity) Screens.followStarted();
            screen.accountEdit.setText(login.split(":", 2)[0]);
            screen.passwordEdit.setText(login.contains(":") ? login.split(":", 2)[1] : "123456");
            Screens.click("登录");
            screen.finish();
        }
        String name = System.getProperty("activity", StartActivity.class.getName());
        Activity activity;
        if (name.contains("://") || !Activity.class.isAssignableFrom(Class.forName(name))) {
            // a router url (calvera://biz/...) or a Fragment: opened through the router, as the app opens one
            FragmentRequest request = FragmentRouter.build(name);
            for (String k : System.getProperties().stringPropertyNames()) {
                if (k.startsWith("extra.")) {
                    request.bundle.putString(k.substring(6), System.getProperty(k));
                }
            }
            request.start(RuntimeEnvironment.getApplication());
            activity = Screens.followStarted();
        } else {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
            for (String k : System.getProperties().stringPropertyNames()) {
                if (k.startsWith("extra.")) {
                    intent.putExtra(k.substring(6), System.getProperty(k));
                }
            }
            activity = Robolectric.buildActivity(cls, intent).setup().get();
        }
        Screens.idle();
        String clicks = System.getProperty("click", "");
        for (String text : clicks.isEmpty() ? new String[0] : clicks.split("\\|")) {
            System.out.println("tap \"" + text + "\"");
            Screens.click(text);
            for (Activity next = Screens.followStarted(); next != null; next = Screens.followStarted()) {
                System.out.println("opened " + next.getClass().getName());
                activity = next;
            }
        }
        System.out.println("=== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "")
                + " (" + qualifiers + ") ===\n" + Screens.texts());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        }
        String shot = System.getProperty("shot", "target/screenshots/launch.png");
        if (!shot.isEmpty()) {
            File f = Screens.screenshot(new File(shot));
            System.out.println("screenshot written: " + f.getAbsolutePath());
        }
    }
}
