/*
 * Hosts one Fragment that the intent names by its class. The static helpers build that intent and
 * start it either plainly or for a result, from an activity or from a fragment. onCreate makes the
 * fragment through the fragment factory, gives it its arguments and places it in the container.
 * onBackPressed lets a BaseMvvmFragment react before the screen closes.
 */
package com.calvera.baseresource.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvera.baseresource.R;
import com.calvera.bind.base.mvvm.BaseMvvmFragment;

/**
 * The screen that hosts a Fragment target of the router, named by its class.
 */
public class ContainerActivity extends AppCompatActivity {

    public static final String EXTRA_FRAGMENT = "container_fragment";
    public static final String EXTRA_ARGS = "container_args";

    public static Intent intent(Context context, String fragmentClass, Bundle args, boolean newTask) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass);
        intent.putExtra(EXTRA_ARGS, args);
        // A context that is not an Activity, such as the application, cannot start an activity
        // without NEW_TASK, so the flag is added then even when newTask is false.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String fragmentClass, Bundle args, boolean newTask) {
        context.startActivity(intent(context, fragmentClass, args, newTask));
    }

    public static void start(Activity activity, String fragmentClass, Bundle args, int requestCode, boolean newTask) {
        activity.startActivityForResult(intent(activity, fragmentClass, args, newTask), requestCode);
    }

    public static void start(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean newTask) {
        // Call this while the fragment is attached, because getContext() is null otherwise.
        fragment.startActivityForResult(intent(fragment.getContext(), fragmentClass, args, newTask), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_container);
        // Only on first creation: after a recreate the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
            // The default factory builds the named class by reflection, so the class needs a
            // public no-argument constructor.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            // started without the router (the launcher): the intent's own extras are the arguments
            Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
            fragment.setArguments(args != null ? args : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.base_container, fragment).commit();
        }
    }

    /** The hosted part hears of the back press first (it may set the result), then the screen closes. */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.base_container);
        if (fragment instanceof BaseMvvmFragment) {
            ((BaseMvvmFragment<?, ?>) fragment).handleBackPressed();
        }
        super.onBackPressed();
    }
}
