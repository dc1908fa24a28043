package router;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Opens a Fragment target: the app hosts it in a screen of its own.
 */
public interface NavigationCallback {

    void navigate(Context context, @NonNull Class<?> clazz, @Nullable FragmentRequest request);

    void navigate(Activity activity, @NonNull Class<?> clazz, @Nullable FragmentRequest request);

    void navigate(Fragment fragment, @NonNull Class<?> clazz, @Nullable FragmentRequest request);
}
