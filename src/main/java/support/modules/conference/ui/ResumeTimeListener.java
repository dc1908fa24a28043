package support.modules.conference.ui;

import app.platform.core.util.TimeUtil;

import com.calvera.conference.ui.SignupInformationActivity;

import support.modules.conference.helper.ServerTimeHelper;

/**
 * The server's time as the sign-up screen comes to the front: the offset from this device's
 * clock is kept (TimeUtil), taking the server to have answered halfway through the request, so
 * that the stay dates are checked against the server's clock.
 */
public class ResumeTimeListener implements ServerTimeHelper.ServerTimeListener {
    public final SignupInformationActivity activity;
    public final long requestTime;

    public ResumeTimeListener(SignupInformationActivity activity, long requestTime) {
        this.activity = activity;
        this.requestTime = requestTime;
    }

    @Override
    public void onServerTime(long serverTime) {
        long end = System.currentTimeMillis();
        TimeUtil.serverTimeOffset = serverTime - end + (end - requestTime) / 2;
    }
}
