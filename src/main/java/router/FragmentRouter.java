/*
 * Resolves a target string to a class and opens it. build makes a FragmentRequest and copies each
 * query parameter of a url into it as a string argument. The request's start methods call open,
 * which looks the class up with findTarget and shows a toast and returns false when none is found.
 * Otherwise it hands Fragment classes to the callback set by init and starts anything else as an
 * Activity with the request's bundle and flags. init must run before a Fragment target is opened,
 * since open calls navigationCallback without a null check.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

/**
 * Turns a router url (calvera://biz/&lt;module&gt;/...) or a class name into a screen. Urls are
 * looked up in the module's table, mrouter.compiler.generator.&lt;module&gt;; the query of a url
 * becomes string arguments. Activities are started; Fragments go to the app's
 * {@link NavigationCallback}.
 */
public class FragmentRouter {

    public static Context appContext;
    public static NavigationCallback navigationCallback;
    public static FragmentRequest.Serializer serializer;

    public static void init(Context context, NavigationCallback callback, FragmentRequest.Serializer requestSerializer) {
        // Keeps the application context rather than the caller's, so the static field holds no
        // Activity.
        appContext = context.getApplicationContext();
        navigationCallback = callback;
        serializer = requestSerializer;
    }

    public static FragmentRequest build(String target) {
        FragmentRequest request = new FragmentRequest(target);
        // A plain class name has no query to parse; a repeated parameter name keeps its first
        // value, as Uri.getQueryParameter returns the first.
        if (target != null && target.contains("://")) {
            Uri uri = Uri.parse(target);
            for (String name : uri.getQueryParameterNames()) {
                request.bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        return request;
    }

    public static FragmentRequest route(String target) {
        return build(target);
    }

    public static FragmentRequest navigate(String target) {
        return build(target);
    }

    public static FragmentRequest create(String target) {
        return build(target);
    }

    /** The class a url or class name stands for, or null. */
    public static Class<?> findTarget(String target) {
        if (target == null) {
            return null;
        }
        try {
            // Without ://, the target is taken as a fully qualified class name.
            if (!target.contains("://")) {
                return Class.forName(target);
            }
            Uri uri = Uri.parse(target);
            if (uri.getPathSegments().isEmpty()) {
                return null;
            }
            String url = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            Class<?> table = Class.forName("mrouter.compiler.generator." + uri.getPathSegments().get(0));
            Method findActivity = table.getMethod("findActivity", String.class);
            return (Class<?>) findActivity.invoke(null, url);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    static boolean open(FragmentRequest request, Context context, Fragment fragment) {
        if (fragment == null) {
            // A fragment set on the request through setTarget stands in when the caller passed
            // none.
            fragment = request.fragment;
        }
        Class<?> target = findTarget(request.target);
        if (target == null) {
            Log.w("FragmentRouter", "no target for " + request.target);
            Toast.makeText(context, "页面不存在: " + request.target, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Fragment.class.isAssignableFrom(target)) {
            if (fragment != null) {
                navigationCallback.navigate(fragment, target, request);
            } else if (context instanceof Activity) {
                navigationCallback.navigate((Activity) context, target, request);
            } else {
                navigationCallback.navigate(context, target, request);
            }
            return true;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(request.bundle);
        intent.addFlags(request.flags);
        // CLEAR_TASK works only together with NEW_TASK; outside an Activity a new task is needed
        if (!(context instanceof Activity) || Boolean.TRUE.equals(request.newTask)
                || (request.flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A request code goes to the fragment first, so the result returns there; with neither a
        // fragment nor an Activity context, the code is dropped and a plain start is made.
        if (request.requestCode != null && fragment != null) {
            fragment.startActivityForResult(intent, request.requestCode);
        } else if (request.requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, request.requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }
}
