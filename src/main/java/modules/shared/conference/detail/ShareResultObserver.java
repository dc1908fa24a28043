package modules.shared.conference.detail;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.ShareInfo;
import com.calvera.conference.ui.ConferenceDetailActivity;
import modules.shared.conference.detail.popup.BottomPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hears the conference's share content (on the request's thread) and makes the detail's share
 * popup from it on the main thread. Without it the share icons do nothing.
 */
public class ShareResultObserver implements Observer<JSONResultO> {
    public final ConferenceDetailActivity activity;

    public ShareResultObserver(ConferenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JSONResultO result) {
        if (!result.isSuccess()) {
            return;
        }
        final ShareInfo info = result.getObject(ShareInfo.class);
        if (info == null) {
            return;
        }
        activity.runOnUiThread(() -> activity.bottomPopup = new BottomPopup(activity, info));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
