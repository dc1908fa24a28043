/*
 * Clickable colored span that, on a tap, routes to the common HTML page with the screen's
 * agreement URL as that page's "uri" argument.
 */
package app.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvera.StartActivity;

import router.FragmentRequest;
import router.FragmentRouter;

/**
 * The service agreement link of the first-launch popup: opens the agreement page.
 */
public class ServiceAgreementLinkSpan extends StartActivity.ColoredLinkSpan {
    public final StartActivity activity;

    public ServiceAgreementLinkSpan(StartActivity activity, int color) {
        super(color);
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        FragmentRequest request = FragmentRouter.build("calvera://biz/base/common/html");
        // agreementUrlFormat is read at tap time, not at construction, so a value the screen sets
        // after the span is made is still used.
        request.bundle.putString("uri", activity.agreementUrlFormat);
        request.start(activity);
    }
}
