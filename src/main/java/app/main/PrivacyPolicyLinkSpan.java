/*
 * Clickable colored span that, on a tap, routes to the common HTML page with the screen's privacy
 * URL as that page's "uri" argument.
 */
package app.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvera.StartActivity;

import router.FragmentRequest;
import router.FragmentRouter;

/**
 * The privacy policy link of the popup that asks again: opens the privacy page.
 */
public class PrivacyPolicyLinkSpan extends StartActivity.ColoredLinkSpan {
    public final StartActivity activity;

    public PrivacyPolicyLinkSpan(StartActivity activity, int color) {
        super(color);
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        FragmentRequest request = FragmentRouter.build("calvera://biz/base/common/html");
        // privacyUrlFormat is read at tap time, not at construction, so a value the screen sets
        // after the span is made is still used.
        request.bundle.putString("uri", activity.privacyUrlFormat);
        request.start(activity);
    }
}
