package router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One trip through the router: the target (a router url or a class name), its arguments, its
 * intent flags and, for a result, its request code.
 */
public class FragmentRequest {

    public interface Serializer {
        String serialize(Object value);
    }

    public final String target;
    /** The arguments; {@link #extras} is the same Bundle. */
    public final Bundle bundle = new Bundle();
    public final Bundle extras = bundle;
    public int flags;
    public Boolean newTask;
    public Integer requestCode;
    public Fragment fragment;

    public FragmentRequest(String target) {
        this.target = target;
    }

    public boolean start(Context context) {
        return FragmentRouter.open(this, context, null);
    }

    public boolean navigate(Context context) {
        return start(context);
    }

    public boolean open(Context context) {
        return start(context);
    }

    public boolean startForResult(Activity activity) {
        return FragmentRouter.open(this, activity, null);
    }

    /** From a fragment, the result comes back to that fragment. */
    public boolean startForResult(Fragment fragment) {
        return FragmentRouter.open(this, fragment.getContext(), fragment);
    }

    public FragmentRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FragmentRequest setRequestCode(int requestCode) {
        return requestCode(requestCode);
    }

    public FragmentRequest withRequestCode(int requestCode) {
        return requestCode(requestCode);
    }

    /** The fragment that gets the result when the request is started from anywhere. */
    public FragmentRequest setTarget(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }
}
