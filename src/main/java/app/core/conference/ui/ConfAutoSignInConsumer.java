package app.core.conference.ui;

import app.core.conference.bus.ConfEventBus;
import app.core.conference.event.SignInResultEvent;
import app.core.conference.ui.dialog.SignRemindPopup;

import com.calvera.conference.ui.ConfLiveVideoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The outcome of the live's automatic sign-in. Signed in: no more automatic tries, the pages hear
 * of it and the conference reloads. Refused: the sign reminder shows the reason, with a button to
 * sign in by hand.
 */
public class ConfAutoSignInConsumer implements Observer<Boolean> {
    public final ConfLiveVideoActivity activity;

    public ConfAutoSignInConsumer(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Boolean signed) {
        activity.signInBlocked = true;
        if (activity.signWindow != null && activity.signWindow.isShowing()) {
            activity.signWindow.dismiss();
        }
        ConfEventBus.Holder.INSTANCE.relay.accept(new SignInResultEvent(true));
        activity.reloadConference();
    }

    @Override
    public void onError(Throwable e) {
        if (activity.isFinishing() || (activity.signWindow != null && activity.signWindow.isShowing())) {
            return;
        }
        activity.signWindow = new SignRemindPopup(activity, e.getMessage());
        activity.signWindow.showRemind();
    }

    @Override
    public void onComplete() {
    }
}
